package testing

import org.robolectric.RuntimeEnvironment

/**
 * ARouter keeps, in a static, the Application of the first test that ran in this Robolectric
 * sandbox and starts screens from it; this points it at the current test's Application, so that
 * nextStartedActivity() sees what the app starts by route.
 */
fun routeFromThisApp() {
    // Reflects on ARouter's internal class and field, and breaks if either is renamed.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
}
