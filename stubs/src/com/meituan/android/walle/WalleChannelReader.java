package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's channel reader (not served here). The real one reads the channel written
 * into the APK signing block; this build has no such block, so there is no channel, as for an
 * unsigned APK: null.
 */
public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
