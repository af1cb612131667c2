/*
 * Holds the title text, content text and image view of a letter-content layout, together with the
 * current letter and loading flag. The abstract setters store a new value and schedule a rebind in
 * the implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.view.HolderImageView;

public abstract class LetterContentBinding extends ViewDataBinding {
    public final TextView contentText;
    public final HolderImageView imageView;
    public final TextView titleText;
    public LetterBean mLetter;
    public ObservableBoolean mLoading;

    public abstract void setLetter(final LetterBean p0);

    public abstract void setLoading(final ObservableBoolean p0);

    /**
     * Only these three views are stored here; the implementation keeps the root layout itself.
     */
    public LetterContentBinding(final Object o, final View view, final int n, final TextView contentText, final HolderImageView imageView, final TextView titleText) {
        super(o, view, n);
        this.contentText = contentText;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
