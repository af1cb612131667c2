package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's stored authorization of one platform. The stand-in never authorizes, so
 * it holds no user, no token and no expiry.
 */
public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public long getExpiresTime() {
        return 0L;
    }
}
