/*
 * Declares the view references and variable holders for a book-covers layout: a main ImageView,
 * three HolderImageView covers, the book list and an observable loading flag. The implementation
 * supplies the two setters, which store the value and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import love.freebook.core.view.HolderImageView;

public abstract class BookCoversBinding extends ViewDataBinding {
    public final HolderImageView coverCenter;
    public final HolderImageView coverLeft;
    public final ImageView coverMain;
    public final HolderImageView coverRight;
    /**
     * A raw List; the implementation reads its elements as BookBean when rebinding.
     */
    public List mBooks;
    public ObservableBoolean mLoading;

    public abstract void setBooks(final List p0);

    public abstract void setLoading(final ObservableBoolean p0);

    public BookCoversBinding(final Object o, final View view, final int n, final ImageView coverMain, final ImageView coverMain2, final HolderImageView coverLeft, final HolderImageView coverCenter, final HolderImageView coverRight) {
        super(o, view, n);
        this.coverMain = coverMain;
        this.coverLeft = coverLeft;
        this.coverCenter = coverCenter;
        this.coverRight = coverRight;
    }
}
