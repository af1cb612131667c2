/*
 * Abstract data-binding holder for a book list item. It keeps the bound book and an observable
 * selection flag as @Bindable variables. It also exposes the item's views as final fields, which a
 * concrete binding passes to this constructor after mapping the layout. BookItemBinding assigns
 * both variables in setVariable and reads them in executeBindings.
 */
package app.letter.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.RatioBinding;

import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.HolderImageView;

public abstract class BookItemBaseBinding extends ViewDataBinding {

    @Bindable
    public BookBean book;

    /**
     * Observable selection state; the subclass registers it, so a change to it clears the cover
     * images using the new value.
     */
    @Bindable
    public ObservableBoolean selected;

    public final TextView titleText;

    public final HolderImageView coverImage;

    public final ImageView blurCover;

    public final TextView authorText;

    public final RatioBinding ratingInclude;

    public final TextView indexText;

    public final TextView categoryText;

    public BookItemBaseBinding(Object obj, View view, int i, TextView textView, HolderImageView holderImageView, ImageView imageView, ImageView cornerImage, TextView authorTextView, RatioBinding ratioBinding, TextView indexTextView, TextView categoryTextView) {
        super(obj, view, i);
        this.titleText = textView;
        this.coverImage = holderImageView;
        this.blurCover = imageView;
        this.authorText = authorTextView;
        this.ratingInclude = ratioBinding;
        this.indexText = indexTextView;
        this.categoryText = categoryTextView;
    }
}
