/*
 * Handles each comment list emission for MyCommentActivity: it hands the page to the refresh
 * layout's addData along with the recycler view's binding adapter. It then posts
 * ScrollToTopRunnable on the recycler view with a 50 millisecond delay, so the page check and
 * scroll run after this callback returns.
 */
package mine.comment;

import androidx.lifecycle.Observer;

import app.core.CommonUtilsKt;
import app.databinding2.AbstractMyCommentBinding;

import love.freebook.mine.bean.MineCommentListBean;
import love.freebook.mine.ui.comment.MyCommentActivity;

public final class CommentListObserver implements Observer {
    public final MyCommentActivity activity;

    public CommentListObserver(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MyCommentActivity this$0 = activity;
        // The unchecked cast assumes the observed source emits MineCommentListBean values.
        MineCommentListBean listData = (MineCommentListBean) o;
        int defaultPage = MyCommentActivity.DEFAULT_PAGE;
        ((AbstractMyCommentBinding) this$0.getBinding()).refreshLayout.addData(listData, CommonUtilsKt.getBindingAdapter(((AbstractMyCommentBinding) this$0.getBinding()).recyclerView));
        ((AbstractMyCommentBinding) this$0.getBinding()).recyclerView.postDelayed(new ScrollToTopRunnable(this$0), 50);
    }
}
