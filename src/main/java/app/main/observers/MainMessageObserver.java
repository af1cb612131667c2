/*
 * Turns a user-message event into badge state. The badge shows when there are unread comments or
 * likes, the message is republished through the view model, and the tab icons are refreshed for
 * the current position.
 */
package app.main.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventUserMessage;
import love.freebook.reader.ui.main.MainActivity;

public final class MainMessageObserver implements Observer<EventUserMessage> {
    public final MainActivity activity;

    public MainMessageObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EventUserMessage obj) {
        MainActivity mainActivity = this.activity;
        EventUserMessage eventUserMessage = (EventUserMessage) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        boolean hasUnread = false;
        // Either count above zero is enough: 0 comments and 3 likes gives true, while both at 0
        // gives false. A null event throws here.
        if (eventUserMessage.getMessage().getCommentNum() > 0 || eventUserMessage.getMessage().getLikedNum() > 0) {
            hasUnread = true;
        }
        mainActivity.showBadge = hasUnread;
        mainActivity.getViewModel().userMessageLiveData.postValue(eventUserMessage.getMessage());
        mainActivity.updateTabIcon(mainActivity.showBadge, mainActivity.currentPosition);
    }
}
