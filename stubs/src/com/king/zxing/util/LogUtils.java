package com.king.zxing.util;

import android.util.Log;

/** Stand-in for ZXingLite's log switch: the stand-in scanner logs only while it is on. */
public final class LogUtils {
    private static boolean showLog = true;

    private LogUtils() {
    }

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void d(String msg) {
        if (showLog) {
            Log.d("ZXingLite", msg);
        }
    }
}
