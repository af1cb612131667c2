package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's stored authorization of one platform: the user, token and expiry that
 * its client last authorized, none until then.
 */
public class PlatformDb {
    private String userId;
    private String token;
    private long expiresTime;

    void set(String userId, String token, long expiresTime) {
        this.userId = userId;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
