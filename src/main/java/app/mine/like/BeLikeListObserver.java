/*
 * Delivers each emitted like-list page to the activity's refresh layout. The binding names its
 * views mRefreshLayout and mRecyclerView, and the page goes to the list's binding adapter.
 */
package app.mine.like;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;
import app.databinding2.MyBeLikeBinding;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.bean.MineGetLikeListBean;
import love.freebook.mine.ui.like.MyBeLikeActivity;

public final class BeLikeListObserver
        implements Observer {
    public final MyBeLikeActivity activity;

    public BeLikeListObserver( MyBeLikeActivity mActivity ) {
        this.activity = mActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        MineGetLikeListBean bean = (MineGetLikeListBean) object2;
        // The views are read fresh from the binding on each emission, so the page goes to the
        // current layout instance.
        PageRefreshLayout refreshLayout = ( ( MyBeLikeBinding ) this.activity.getBinding() ).mRefreshLayout;
        RecyclerView recyclerView = ( ( MyBeLikeBinding ) this.activity.getBinding() ).mRecyclerView;
        refreshLayout.addData( bean, CommonUtilsKt.getBindingAdapter( recyclerView ) );
    }
}
