/*
 * Runs after a comment page is delivered: it reads the view model's current comment list and, only
 * when that list reports page 1, jumps the recycler view to its first item. Later pages leave the
 * scroll position as it is.
 */
package mine.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractMyCommentBinding;

import love.freebook.core.net.response.ApiListData;
import love.freebook.mine.bean.MineCommentListBean;
import love.freebook.mine.ui.comment.MyCommentActivity;
import love.freebook.mine.ui.comment.MyCommentViewModel;

public final class ScrollToTopRunnable implements Runnable {
    public final MyCommentActivity activity;

    public ScrollToTopRunnable(MyCommentActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
                        MyCommentActivity this$0 = activity;
        // The list is read from the view model when the runnable runs, not when it was posted, so
        // the check sees whatever page is current after the delay.
        ApiListData value = (MineCommentListBean) ((MyCommentViewModel) this$0.getViewModel()).getCommentList().getValue();
        // Example: a list whose getPage() returns 1 scrolls to the top, while one returning 2
        // keeps the current position.
        if (value.getPage() == 1) {
            RecyclerView recyclerView = ((AbstractMyCommentBinding) this$0.getBinding()).recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = null;
            // A null layout manager, or one not derived from LinearLayoutManager, fails this
            // check, so no scroll happens.
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                                                                // Position 0 with offset 0 puts the first item's top
                                                                // edge at the list's starting padding edge.
                                                                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }
}
