/*
 * On each follow event, asks the mine-main view model to request the user info again. The event's
 * contents are not read.
 */
package app.mine.main;

import androidx.lifecycle.Observer;

import love.freebook.common.bus.event.EventUserFollow;

import love.freebook.mine.ui.main.MineMainViewModel;

public final class MainFollowObserver
        implements Observer<EventUserFollow> {
    public final MineMainFragment fragment;

    public MainFollowObserver( MineMainFragment mFragment ) {
        this.fragment = mFragment;
    }

    @Override
    public final void onChanged(final EventUserFollow object2) {
        ( ( MineMainViewModel ) this.fragment.getViewModel() ).requestUserInfo();
    }
}
