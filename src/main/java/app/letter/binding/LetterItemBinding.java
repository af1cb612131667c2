/*
 * Abstract binding for a letter's action row. It holds final references to the fav, like and label
 * text views and the arrow image, plus the LetterBean that the implementing class binds and passes
 * on when a counter is clicked.
 */
package app.letter.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;

public abstract class LetterItemBinding extends ViewDataBinding {
    public final TextView favText;

    public final TextView likeText;

    public final TextView labelText;

    public final ImageView arrowImage;

    public LetterBean letterBean;

    public LetterItemBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.favText = textView;
        this.likeText = textView2;
        this.labelText = textView3;
        this.arrowImage = imageView;
    }

    /**
     * Implementations register the bean for change tracking and request a rebind.
     */
    public abstract void setLetterBean(LetterBean letterBean);
}
