package cn.sharesdk.wechat.favorite;

/** Stand-in for ShareSDK's WechatFavorite platform: only its name, for ShareSDK.getPlatform. */
public final class WechatFavorite {
    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
