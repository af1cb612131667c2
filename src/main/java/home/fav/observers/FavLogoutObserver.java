/*
 * On a logout event, calls the fragment's showLoginEmpty without looking at the event's contents.
 */
package home.fav.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventLogout;
import love.freebook.home.ui.fav.HomeFavFragment;

/**
 * 退出登录时，显示未登陆空布局
 */
public final class FavLogoutObserver implements Observer<EventLogout> {

    public final HomeFavFragment fragment;

    public FavLogoutObserver(HomeFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(EventLogout value) {
        HomeFavFragment fragment = this.fragment;
        EventLogout eventLogout = (EventLogout)value;
        int defaultIndex = HomeFavFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // No data request is made on this path, unlike the login observer.
        fragment.showLoginEmpty();
    }
}
