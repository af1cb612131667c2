/*
 * Tracks the resumed activity for toasts. It is set on resume and cleared on pause only if it is
 * still the same activity, so a late pause does not erase an activity that resumed after it. The
 * other callbacks do nothing.
 */
package app.core.util.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录前台Activity，Toast优先显示在它上面
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    var foregroundActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (foregroundActivity === activity) foregroundActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
