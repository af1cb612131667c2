/*
 * Reacts to each read-list page in two steps. First, if the view model's page state is content, it
 * sets the has-books flag and copies the list's total into the book count. Then it hands the page
 * to the refresh layout with the content list's binding adapter.
 */
package app.mine.read;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;
import app.databinding2.MineReadBindingBase;

import love.freebook.core.net.response.ApiListData;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.bean.MineReadListBean;
import love.freebook.mine.ui.read.MyReadActivity;
import love.freebook.mine.ui.read.MyReadViewModel;

/**
 * Appends each emitted read page and restores the header state once the page shows content.
 */
public final class ReadListObserver
        implements Observer {
    public final MyReadActivity activity;

    public ReadListObserver( MyReadActivity mActivity ) {
        this.activity = mActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        MineReadListBean bean = (MineReadListBean) object2;
        // In content state: mark data present and restore the total
        if ( CommonUtilsKt.isContentState( ( ( MyReadViewModel ) this.activity.getViewModel() ).getPageState() ) ) {
            ( ( MyReadViewModel ) this.activity.getViewModel() ).getHasBooks().set( true );
            // The total is read from the LiveData's current value, not from the emitted bean. When
            // no value is set, the count keeps its old number.
            ApiListData value = ( ( MyReadViewModel ) this.activity.getViewModel() ).getListData().getValue();
            if ( value != null ) {
                int total = value.getTotal();
                ( ( MyReadViewModel ) this.activity.getViewModel() ).getBookCount().set( total );
            }
        }
        // This append runs in every page state, not only in the content state checked above.
        PageRefreshLayout refreshLayout = ( ( MineReadBindingBase ) this.activity.getBinding() ).refreshLayout;
        RecyclerView recyclerView = ( ( MineReadBindingBase ) this.activity.getBinding() ).contentList;
        refreshLayout.addData( bean, CommonUtilsKt.getBindingAdapter( recyclerView ) );
    }
}
