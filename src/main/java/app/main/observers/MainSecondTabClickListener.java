package app.main.observers;

import android.view.View;

import f.r.b.r;

import love.freebook.reader.ui.main.MainActivity;

public final class MainSecondTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSecondTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        MainActivity.Companion companion = MainActivity.Companion;
        r.e(mainActivity, "this$0");
        // A click on the second tab selects index 1; the clicked view is not used.
        mainActivity.selectTab(1);
    }
}
