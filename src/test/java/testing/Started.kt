package testing

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until check gives a value or waitMillis of real time pass: ARouter hands
 * navigation to its executor, and delays inside launchWhenResumed run on real time.
 */
fun <T> awaitMain(waitMillis: Long = 5000, check: () -> T?): T? {
    val end = System.currentTimeMillis() + waitMillis
    while (true) {
        // Idle before checking, and test the deadline only after a failed check, so check runs at
        // least once even when waitMillis is zero.
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        if (System.currentTimeMillis() > end) return null
        Thread.sleep(20)
    }
}

/** The next activity the app started, or null when none was started in time. */
fun nextStartedActivity(waitMillis: Long = 5000): Intent? =
    awaitMain(waitMillis) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
