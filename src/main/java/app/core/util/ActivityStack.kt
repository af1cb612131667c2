/*
 * Keeps one shared deque of activities, whose last element is treated as the top.
 */
package app.core.util

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

object ActivityStack {

    @JvmField
    var activities = ArrayDeque<AppCompatActivity>()

    @JvmStatic
    fun top(): AppCompatActivity? {
        return if (activities.isEmpty()) null else activities.last()
    }

    @JvmStatic
    fun remove(activity: Activity) {
        // The cast lets a plain Activity be passed, and only its first equal entry is dropped.
        @Suppress("UNCHECKED_CAST")
        (activities as MutableCollection<Activity>).remove(activity)
    }

}
