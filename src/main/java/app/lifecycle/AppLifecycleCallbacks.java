/*
 * Activity lifecycle hooks whose only effect is in onActivityResumed. Resuming any BaseActivity
 * other than the splash screen puts the LinkedME singleton into immediate mode. Every other
 * callback only rejects a null activity, and a null outState, with Kotlin's parameter check, which
 * throws.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.microquation.linkedme.android.LinkedME;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.base.BaseActivity;
import love.freebook.reader.ui.splash.SplashActivity;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A SplashActivity is skipped even if it extends BaseActivity, and activities outside
        // BaseActivity are skipped too. The call repeats on every qualifying resume.
        if (activity instanceof BaseActivity && !(activity instanceof SplashActivity)) {
            LinkedME.getInstance().setImmediate(true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
