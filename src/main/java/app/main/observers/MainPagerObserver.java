/*
 * Maps a tab-index value to a pager page: values 0 and 1 both show page 0, and value 2 shows page
 * 1.
 */
package app.main.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.reader.ui.main.MainActivity;

public final class MainPagerObserver implements Observer<Integer> {
    public final MainActivity activity;

    public MainPagerObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer obj) {
        MainActivity mainActivity = this.activity;
        Integer num = (Integer) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if ((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)) {
            // Passing false jumps without a smooth scroll. Null or any other value, such as 3,
            // leaves the pager where it is.
            mainActivity.getBinding().pager.setCurrentItem(0, false);
        } else if (num != null && num.intValue() == 2) {
            mainActivity.getBinding().pager.setCurrentItem(1, false);
        }
    }
}
