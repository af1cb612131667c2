/*
 * Passes each emitted collect-list page to the refresh layout of the fragment's binding. The
 * RecyclerView's binding adapter is handed over with it, so the layout can fill the list.
 */
package app.mine.collect;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;
import app.databinding2.MyCollectBinding;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.bean.MineCollectListBean;

public final class CollectListObserver
        implements Observer {
    public final MyCollectFragment fragment;

    public CollectListObserver( MyCollectFragment mFragment ) {
        this.fragment = mFragment;
    }

    @Override
    public final void onChanged(final Object object2) {
        MineCollectListBean bean = (MineCollectListBean) object2;
        // Views are read from the binding on every call rather than cached, so they always belong
        // to the fragment's current binding.
        PageRefreshLayout refreshLayout = ( ( MyCollectBinding ) this.fragment.getBinding() ).refreshLayout;
        RecyclerView recyclerView = ( ( MyCollectBinding ) this.fragment.getBinding() ).recyclerView;
        refreshLayout.addData( bean, CommonUtilsKt.getBindingAdapter( recyclerView ) );
    }
}
