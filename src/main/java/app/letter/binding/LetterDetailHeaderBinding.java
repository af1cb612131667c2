/*
 * Abstract binding holder for a letter detail header. It declares the @Bindable letter detail bean
 * and observable selection flag that a concrete binding sets, and it keeps the title and content
 * text views passed to its constructor after the layout is mapped.
 */
package app.letter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.letter.bean.LetterDetailBean;

public abstract class LetterDetailHeaderBinding extends ViewDataBinding {

    @Bindable
    public LetterDetailBean letterDetail;

    @Bindable
    public ObservableBoolean selected;

    public final TextView titleText;

    public final TextView contentText;

    public LetterDetailHeaderBinding(Object obj, View view, int i, TextView textView, TextView contentTextView) {
        super(obj, view, i);
        this.titleText = textView;
        this.contentText = contentTextView;
    }
}
