/*
 * Abstract data-binding holder for a book screen: it keeps the bound BookBean and the author, name
 * and toolbar views, and subclasses such as BookInfoBinding supply those views and implement
 * setBook to store the book and schedule a rebind.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.NotchToolbar;

public abstract class BookBaseBinding extends ViewDataBinding {

    @Bindable
    public BookBean book;

    // views
    public final TextView authorView;
    public final TextView nameView;
    public final NotchToolbar toolbar;

    /**
     * Subclasses pass views already cast from their mapped bindings array, so the parameter order
     * decides which slot becomes which field; _localFieldCount is the number of observer slots, 0
     * in BookInfoBinding.
     */
    public BookBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorView, 
            TextView nameView, 
            ShadowLayout shadowLayout, 
            NotchToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = authorView;
        this.nameView = nameView;
        this.toolbar = toolbar;
    }

    public abstract void setBook(@Nullable BookBean Book);
}
