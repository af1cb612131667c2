/*
 * Feeds each comment list published to the fragment into its refresh layout. onChanged passes the
 * list to PageRefreshLayout.addData together with the view model's page value as it stands at that
 * moment.
 */
package app.comment.list;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.binding.comment.CommentListBinding;
import love.freebook.comment.ui.list.CommentListViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;

public final class CommentListObserver implements Observer<Object> {
    public final CommentListFragment this$0;

    public CommentListObserver(CommentListFragment commentListFragment) {
        this.this$0 = commentListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CommentListFragment commentListFragment = this.this$0;
        ArrayList arrayList = (ArrayList) obj;
        int defaultFlag = CommentListFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(commentListFragment, "this$0");
        PageRefreshLayout pageRefreshLayout = ((CommentListBinding) commentListFragment.getBinding()).refreshLayout;
        Intrinsics.checkNotNullExpressionValue(pageRefreshLayout, "binding.refreshLayout");
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        // The Intrinsics checks above throw before addData if refreshLayout or the published list
        // is null.
        pageRefreshLayout.addData(arrayList, ((CommentListViewModel) commentListFragment.getViewModel()).page);
    }
}
