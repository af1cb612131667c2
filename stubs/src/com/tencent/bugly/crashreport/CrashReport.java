package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporter (a crash service: not rebuilt). Init does nothing;
 * no crash is collected or sent.
 */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    /** Stand-in for Bugly's init options: takes the channel the app sets and nothing else. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String channel) {
            // The channel is dropped, whereas Bugly's real strategy keeps it.
            return this;
        }
    }
}
