/*
 * Finds the process Application lazily through reflection on platform classes, and caches it in a
 * public field that callers may also set directly.
 */
package app.core.util

import android.annotation.SuppressLint
import android.app.Application

import java.lang.reflect.Method

/**
 * 一些app全局数据
 */

object ApplicationHolder {

    @JvmField
    var application: Application? = null

    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getApplication(): Application {
        // A value that is already set, by a caller or by an earlier call, skips all reflection.
        if (application == null) {
            try {
                val appGlobals = Class.forName("android.app.AppGlobals")
                val method: Method = appGlobals.getMethod("getInitialApplication")
                application = method.invoke(null) as Application
                return application!!
            } catch (e: Throwable) {
                // fall back to ActivityThread below
            }
            // This is reached only if the AppGlobals lookup threw, and any failure here goes to
            // the caller.
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val method: Method =
                activityThreadClass.getMethod("currentApplication")
            application = method.invoke(null) as Application
        }
        return application!!
    }


}
