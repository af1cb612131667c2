/*
 * Receives Android activity lifecycle callbacks and keeps ActivityStack.activities in step with
 * the screens that are alive. Creation appends only BaseActivity instances to the end of the
 * stack, so the last element is the newest one. Removal happens on destruction and, earlier, on
 * stop when the activity is finishing. The paused, resumed, started and save-state callbacks only
 * check their arguments for null and change nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.util.ActivityStack;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.base.BaseActivity;

/**
 * 跟踪 Activity 生命周期，维护 Activity 栈
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Other activity types are never added, though removal below is still called for them.
        if (activity instanceof BaseActivity) {
            ActivityStack.activities.addLast((AppCompatActivity) activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStack.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity.isFinishing()) {
            ActivityStack.remove(activity);
        }
    }
}
