package cn.sharesdk.tencent.qq;

/** Stand-in for ShareSDK's QQ platform: only its name, for ShareSDK.getPlatform. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
