/*
 * Abstract base that takes the views of a search result row once, through the constructor, and
 * keeps them in final fields. It also holds the two variables a subclass binds: book and cleared.
 * A subclass passes the binding component, root and local field count straight to ViewDataBinding
 * and supplies the views it found.
 */
package app.book.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.RatioBinding;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.HolderImageView;

/**
 * Binding base for a book in the search results (bk_item_search_book): cover, name, author, rank
 * texts and the included rating, bound to book and to the cleared flag.
 */
public abstract class BookItemBaseBinding extends ViewDataBinding {

    @Nullable
    public BookBean book;
    @Nullable
    public ObservableBoolean cleared;

    @NonNull
    public final TextView authorView;
    @NonNull
    public final HolderImageView coverView;
    @NonNull
    public final ImageView bookShadow;
    @NonNull
    public final TextView nameView;
    /**
     * The included rating layout is held as its own binding rather than as a plain view.
     */
    @NonNull
    public final RatioBinding rating;
    @NonNull
    public final TextView rankView;
    @NonNull
    public final TextView rankLabelView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     */
    public BookItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView authorView
            , HolderImageView coverView
            , ImageView bookShadow
            , TextView nameView
            , RatioBinding rating
            , TextView rankView
            , TextView rankLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = authorView;
        this.coverView = coverView;
        this.bookShadow = bookShadow;
        this.nameView = nameView;
        this.rating = rating;
        this.rankView = rankView;
        this.rankLabelView = rankLabelView;
    }

}
