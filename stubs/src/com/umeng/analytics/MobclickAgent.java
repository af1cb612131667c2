package com.umeng.analytics;

/** Stand-in for UMeng analytics (an analytics service: not rebuilt). Page events are dropped. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
