/*
 * Abstract holder for a book-detail header layout: it keeps the bound BookDetailBean and the
 * title, icon, comment and review views, which BookDetailWatchBinding supplies from its mapped
 * views while implementing setBookDetail to store the bean and request a rebind.
 */
package app.book.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import love.freebook.book.bean.BookDetailBean;

public abstract class BookDetailHeaderBinding extends ViewDataBinding {

    @Bindable
    public BookDetailBean bookDetail;

    // views
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView commentView;
    public final TextView reviewView;

    /**
     * The parameter order decides which mapped slot becomes which field, so subclasses must pass
     * the views in this order.
     */
    public BookDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, 
            ImageView iconView, 
            TextView commentView, 
            TextView reviewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.commentView = commentView;
        this.reviewView = reviewView;
    }

    public abstract void setBookDetail(@Nullable BookDetailBean BookDetail);
}
