/*
 * Click handler for the first tab that asks the held main activity to select tab index 0 on every
 * click.
 */
package app.main.observers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.reader.ui.main.MainActivity;

public final class MainFirstTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFirstTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        MainActivity.Companion companion = MainActivity.Companion;
        // Throws if the activity passed to the constructor was null.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.selectTab(0);
    }
}
