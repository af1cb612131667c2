/*
 * Abstract binding holder for a letter detail view. It keeps the @Bindable detail bean and the
 * title and content text views, which a subclass hands in after mapping the layout and fills in
 * executeBindings.
 */
package app.letter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import love.freebook.letter.bean.LetterDetailBean;

public abstract class LetterDetailBaseBinding extends ViewDataBinding {

    @Bindable
    public LetterDetailBean detail;

    public final TextView contentText;

    public final TextView titleText;

    public LetterDetailBaseBinding(Object obj, View view, int i, TextView textView, TextView titleTextView) {
        super(obj, view, i);
        this.contentText = textView;
        this.titleText = titleTextView;
    }
}
