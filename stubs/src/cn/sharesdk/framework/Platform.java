package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (WeChat, QQ, Weibo, ...): sign-in and share services are not
 * rebuilt. There is no platform client on this device, so every share ({@link #share}) and, by
 * default, every sign-in ({@link #showUser}) reports through the listener's onError that the client
 * is not installed. Only a test's own {@link #setAccount} call stands for a client where that
 * account authorizes: showUser then stores it in the {@link PlatformDb} and reports onComplete.
 * Nothing goes over the network.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;
    private PlatformDb account;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Set by a test only: the account that the platform's client then authorizes. */
    public void setAccount(String userId, String token, long expiresTime) {
        account = new PlatformDb();
        account.set(userId, token, expiresTime);
    }

    /**
     * Only a non-null token counts here; unlike ShareSDK, expiresTime is never checked.
     */
    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, 0L);
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /**
     * Ignored: ShareSDK's web authorization, which avoids the client, does not exist here.
     */
    public void SSOSetting(boolean disableSSO) {
    }

    /**
     * The argument is ignored and no profile fields come back.
     */
    public void showUser(String account) {
        if (this.account == null) {
            reportNotInstalled(ACTION_USER_INFO);
        } else if (platformActionListener != null) {
            db.set(this.account.getUserId(), this.account.getToken(), this.account.getExpiresTime());
            platformActionListener.onComplete(this, ACTION_USER_INFO, new HashMap<>());
        }
    }

    public void share(ShareParams params) {
        reportNotInstalled(ACTION_SHARE);
    }

    private void reportNotInstalled(int action) {
        PlatformActionListener listener = platformActionListener;
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " client is not installed"));
        }
    }

    /** Stand-in for the content of one share. */
    public static class ShareParams {
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private int shareType;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
