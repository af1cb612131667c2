/*
 * Appends each emitted collect-list page to the fragment's paging refresh layout. The layout gets
 * the page together with the binding adapter of the RecyclerView from the same binding.
 */
package app.mine.collect;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;
import app.databinding2.MyLikeBinding;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.bean.MineCollectListBean;

public final class CollectListAltObserver
        implements Observer {
    public final MyLikeFragment fragment;

    public CollectListAltObserver( MyLikeFragment mFragment ) {
        this.fragment = mFragment;
    }

    @Override
    public final void onChanged(final Object object2) {
        MineCollectListBean bean = (MineCollectListBean) object2;
        // Both views are read from the fragment's current binding on every change, so the callback
        // relies on that binding still existing.
        PageRefreshLayout refreshLayout = ( ( MyLikeBinding ) this.fragment.getBinding() ).refreshLayout;
        RecyclerView recyclerView = ( ( MyLikeBinding ) this.fragment.getBinding() ).recyclerView;
        refreshLayout.addData( bean, CommonUtilsKt.getBindingAdapter( recyclerView ) );
    }
}
