package com.luck.picture.lib.tools;

import android.os.SystemClock;

/** Stand-in for PictureSelector's double-click guard. */
public final class DoubleUtils {
    private static final long WINDOW_MS = 800L;
    private static long lastClick;

    private DoubleUtils() {
    }

    /** True when called again within 800 ms of the last call that went through. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClick != 0L && now - lastClick < WINDOW_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
