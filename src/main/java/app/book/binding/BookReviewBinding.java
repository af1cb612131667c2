/*
 * Base for the book review fragment binding. It stores the comment, time and title texts, the
 * comment list, the refresh layout and the head text handed over by the subclass. It also holds
 * the review view model in mViewModel, which the subclass sets through setVariable and reads when
 * binding the page state.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.book.ui.review.BookReviewViewModel;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;

public abstract class BookReviewBinding extends ViewDataBinding {

    public BookReviewViewModel mViewModel;

    public final TextView commentText;

    public final TextView timeText;

    public final TextView titleText;

    public final InnerNestedRecyclerView commentList;

    public final PageRefreshLayout refreshLayout;

    public final TextView headText;

    public BookReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commentText,
            TextView timeText, TextView titleText, InnerNestedRecyclerView commentList,
            PageRefreshLayout refreshLayout, TextView headText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.headText = headText;
    }
}
