/*
 * Feeds each follow-list page from the LiveData into the activity's refresh layout. The
 * RecyclerView's binding adapter goes with it, so addData can put the items into the shown list.
 */
package app.mine.follow;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;
import app.databinding2.MyFollowBinding;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.bean.MineFollowListBean;
import love.freebook.mine.ui.follow.MyFollowActivity;

public final class FollowListObserver
        implements Observer {
    public final MyFollowActivity activity;

    public FollowListObserver( MyFollowActivity mActivity ) {
        this.activity = mActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        MineFollowListBean bean = (MineFollowListBean) object2;
        // Both views are looked up through the activity's binding on each change. A wrong binding
        // type would throw ClassCastException here.
        PageRefreshLayout refreshLayout = ( ( MyFollowBinding ) this.activity.getBinding() ).refreshLayout;
        RecyclerView recyclerView = ( ( MyFollowBinding ) this.activity.getBinding() ).recyclerView;
        refreshLayout.addData( bean, CommonUtilsKt.getBindingAdapter( recyclerView ) );
    }
}
