package home.fav.observers;

import androidx.lifecycle.Observer;

import f.r.b.r;

import love.freebook.common.bus.event.EventLogout;
import love.freebook.home.ui.fav.HomeFavFragment;

/**
 * 退出登录时，显示未登陆空布局
 */
public final class FavLogoutObserver implements Observer {

    public final HomeFavFragment fragment;

    public FavLogoutObserver(HomeFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeFavFragment fragment = this.fragment;
        EventLogout eventLogout = (EventLogout)value;
        int defaultIndex = HomeFavFragment.DEFAULT_INDEX;
        r.e(fragment, "this$0");
        fragment.showLoginEmpty();
    }
}
