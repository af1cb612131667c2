/*
 * Handles each fans-list page by giving it to the activity's paging refresh layout, along with the
 * binding adapter taken from the RecyclerView in the same binding.
 */
package app.mine.fans;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;
import app.databinding2.MyFansBinding;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.bean.MineFansListBean;
import love.freebook.mine.ui.fans.MyFansActivity;

public final class FansListObserver
        implements Observer {
    public final MyFansActivity activity;

    public FansListObserver( MyFansActivity mActivity ) {
        this.activity = mActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        MineFansListBean bean = (MineFansListBean) object2;
        // Refresh layout and list come from one binding, so the page lands in the adapter of the
        // list that is currently shown.
        PageRefreshLayout refreshLayout = ( ( MyFansBinding ) this.activity.getBinding() ).refreshLayout;
        RecyclerView recyclerView = ( ( MyFansBinding ) this.activity.getBinding() ).recyclerView;
        refreshLayout.addData( bean, CommonUtilsKt.getBindingAdapter( recyclerView ) );
    }
}
