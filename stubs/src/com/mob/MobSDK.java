package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK's entry point (sign-in and share services are not rebuilt). Init and the
 * privacy-policy grant are accepted and do nothing; nothing is sent anywhere.
 */
public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context) {
    }

    /** The callback is never called; the app passes null. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
