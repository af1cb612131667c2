/*
 * Declares the shared shape of a book item binding: cover, cover shadow and text views plus an
 * included rating binding, all final and set once by the constructor, and the liked, book and
 * expanded variables that a subclass writes through the three abstract setters and reads when it
 * binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.HolderImageView;

public abstract class BookItemBaseBinding extends ViewDataBinding {

    public final HolderImageView coverView;
    public final ImageView coverShadowView;
    public final TextView titleView;
    public final TextView authorView;
    public final RatioBinding ratingItem;
    public final TextView nameView;
    public final TextView summaryView;
    /**
     * Variable values written by the subclass setters and read back by its executeBindings.
     */
    public ObservableBoolean liked;
    public BookBean book;
    public boolean expanded;

    /**
     * The view arguments arrive in the order the subclass pulls them from its mapped bindings
     * array, and localFieldCount goes straight to ViewDataBinding.
     */
    public BookItemBaseBinding(Object bindingComponent, View view , int localFieldCount ,
                                  TextView titleView, HolderImageView coverView, ImageView coverShadowView, ImageView
                                          shadowView, TextView authorView, RatioBinding ratingItem, TextView nameView, TextView summaryView) {

        super(bindingComponent, view, localFieldCount);

        this.titleView = titleView;
        this.coverView = coverView;
        this.coverShadowView = coverShadowView;
        this.authorView = authorView;
        this.ratingItem = ratingItem;
        this.nameView = nameView;
        this.summaryView = summaryView;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setBook(BookBean book);

    public abstract void setLiked(ObservableBoolean liked);
}
