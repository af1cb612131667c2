/*
 * Reacts to a login event by having the fragment's view model request data and then calling the
 * fragment's hideLoginEmptyAndLoad.
 */
package home.fav.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventLogin;
import love.freebook.home.ui.fav.HomeFavFragment;

/**
 * 登录后，刷新数据
 */
public final class FavLoginObserver implements Observer<EventLogin> {

    public final HomeFavFragment fragment;

    public FavLoginObserver(HomeFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(EventLogin value) {
        HomeFavFragment fragment = this.fragment;
        EventLogin eventLogin = (EventLogin)value;
        int defaultIndex = HomeFavFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requestData is called with 1 and true, and it runs before the fragment's view update;
        // the event's payload is not read.
        fragment.getViewModel().requestData(1, true);
        fragment.hideLoginEmptyAndLoad();
    }
}
