package app.book.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import love.freebook.book.bean.BookDetailBean;

/**
 * Binding base for the book detail pager item (bk_book_detail_pager_item): three tab headers
 * (reviews, notes, comments) over a pager, bound to the detail's counts in innerData.
 */
public abstract class BookDetailBaseBinding extends ViewDataBinding {

    /**
     * Null until a value is set; it is not observed, so changes inside it need a new set.
     */
    @Nullable
    public BookDetailBean.InnerData innerData;

    @NonNull
    public final BaseStringBinding bookList;
    @NonNull
    public final BaseStringBinding comment;
    @NonNull
    public final View divider;
    @NonNull
    public final BaseStringBinding review;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the field order; a subclass must pass its views in this same order.
     * _localFieldCount is the number of observed slots reserved in the base class.
     */
    public BookDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseStringBinding bookList
            , BaseStringBinding comment
            , View divider
            , BaseStringBinding review
            , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookList = bookList;
        this.comment = comment;
        this.divider = divider;
        this.review = review;
        this.viewPager = viewPager;
    }

}
