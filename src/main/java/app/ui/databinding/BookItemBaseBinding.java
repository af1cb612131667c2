/*
 * Holds the shared state of a book list item binding: the bound book, an observable liked flag,
 * and the author, cover, divider and name views that a subclass passes in from its mapped layout.
 * BookItemBinding reads these fields when it rebinds.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.HolderImageView;

public abstract class BookItemBaseBinding extends ViewDataBinding {
    public BookBean book;
    public ObservableBoolean liked;
    public final TextView authorView;
    public final HolderImageView coverView;
    public final View divider;
    public final TextView nameView;

    /**
     * The int is passed on unchanged to ViewDataBinding as the count of local observable fields;
     * BookItemBinding passes 1, for the liked flag.
     */
    public BookItemBaseBinding(Object obj, View view, int i, TextView textView, HolderImageView holderImageView, View view2, TextView textView2) {
        super(obj, view, i);
        this.authorView = textView;
        this.coverView = holderImageView;
        this.divider = view2;
        this.nameView = textView2;
    }
}
