/*
 * On a logout event, clears the unread badge on the main activity, posts null as the user message,
 * and refreshes the tab icons.
 */
package app.main.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventLogout;
import love.freebook.reader.ui.main.MainActivity;

public final class MainLogoutObserver implements Observer<EventLogout> {
    public final MainActivity activity;

    public MainLogoutObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EventLogout obj) {
        MainActivity mainActivity = this.activity;
        EventLogout eventLogout = (EventLogout) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Set before updateTabIcon, which is handed this field. postValue is asynchronous, so
        // message observers see null only on a later main-thread pass, after updateTabIcon has
        // run.
        mainActivity.showBadge = false;
        mainActivity.getViewModel().userMessageLiveData.postValue(null);
        mainActivity.updateTabIcon(mainActivity.showBadge, mainActivity.currentPosition);
    }
}
