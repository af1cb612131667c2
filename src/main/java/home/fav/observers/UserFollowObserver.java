/*
 * Reloads data whenever a user-follow event arrives, by calling the held view model's requestData
 * with 1 and true.
 */
package home.fav.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bus.event.EventUserFollow;
import love.freebook.home.ui.fav.HomeFavModel;

/**
 * 关注用户后，刷新数据
 */
public final class UserFollowObserver implements Observer<EventUserFollow> {

    public final HomeFavModel viewModel;

    public UserFollowObserver(HomeFavModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(EventUserFollow value) {
        HomeFavModel viewModel = this.viewModel;
        EventUserFollow eventUserFollow = (EventUserFollow)value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The event is not inspected, so every follow event triggers the same reload.
        viewModel.requestData(1, true);
    }
}
