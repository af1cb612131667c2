package app.unread;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;

import app.databinding2.MyUnreadBinding;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.mine.bean.MineReadListBean;
import love.freebook.mine.ui.unread.MyUnreadActivity;
import love.freebook.mine.ui.unread.MyUnreadViewModel;

public final class UnreadReadObserver implements Observer {

    public final MyUnreadActivity activity;

    public UnreadReadObserver(MyUnreadActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps bookCount in step with the loaded total and hands the list to the refresh layout.
     */
    @Override
    public final void onChanged(Object obj) {
        int START_PAGE = MyUnreadActivity.START_PAGE;
        MyUnreadActivity activity = this.activity;
        MineReadListBean it = (MineReadListBean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only in content state does a new list set the has-books flag and copy the total into bookCount. In
        // other states the list is still forwarded to the refresh layout below.
        if (CommonUtilsKt.isContentState(((MyUnreadViewModel) activity.getViewModel()).getPageState())) {
            ((MyUnreadViewModel) activity.getViewModel()).hasBooks.set(true);
            MineReadListBean value = ((MyUnreadViewModel) activity.getViewModel()).readList.getValue();
            if (value != null) {
                int total = value.getTotal();
                ((MyUnreadViewModel) activity.getViewModel()).bookCount.set(total);
            }
        }
        RecyclerView recyclerView = ((MyUnreadBinding) activity.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        ((MyUnreadBinding) activity.getBinding()).refreshLayout.addData(it, CommonUtilsKt.getBindingAdapter(recyclerView));
    }
}
