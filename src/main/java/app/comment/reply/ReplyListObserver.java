/*
 * Updates the reply list screen each time a reply list is published. Exactly two entries shows the
 * count view and turns load-more off; any other size hides it and turns load-more on. A non-empty
 * list sets one divider color and shows the title, while an empty one sets another color and hides
 * it. The list and the view model's page then go to PageRefreshLayout.addData.
 */
package app.comment.reply;

import android.view.View;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.binding.comment.CommentReplyListBinding;
import love.freebook.comment.ui.replay.CommentReplyListActivity;
import love.freebook.comment.ui.replay.CommentReplyListViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;

public final class ReplyListObserver implements Observer<Object> {
    public final CommentReplyListActivity this$0;

    public ReplyListObserver(CommentReplyListActivity commentReplyListActivity) {
        this.this$0 = commentReplyListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CommentReplyListActivity commentReplyListActivity = this.this$0;
        ArrayList arrayList = (ArrayList) obj;
        int defaultIndex = CommentReplyListActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(commentReplyListActivity, "this$0");
        // Size 2 matches the two leading positions that ReplySendObserver keeps ahead of new
        // replies, which it inserts at index 2.
        if (arrayList.size() == 2) {
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).countView.setVisibility(View.VISIBLE);
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).refreshLayout.setEnableLoadMore(false);
        } else {
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).countView.setVisibility(View.GONE);
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).refreshLayout.setEnableLoadMore(true);
        }
        // Both branches set the divider color and title visibility, so a list that drops to size 0
        // turns the title back off.
        if (arrayList.size() > 0) {
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).divider.setBackgroundColor(-1118482);
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).titleView.setVisibility(View.VISIBLE);
        } else {
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).divider.setBackgroundColor(-1);
            ((CommentReplyListBinding) commentReplyListActivity.getBinding()).titleView.setVisibility(View.GONE);
        }
        PageRefreshLayout pageRefreshLayout = ((CommentReplyListBinding) commentReplyListActivity.getBinding()).refreshLayout;
        Intrinsics.checkNotNullExpressionValue(pageRefreshLayout, "binding.refreshLayout");
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        // The page passed here is whatever the view model holds when the list is published.
        pageRefreshLayout.addData(arrayList, ((CommentReplyListViewModel) commentReplyListActivity.getViewModel()).page);
    }
}
