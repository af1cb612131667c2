/*
 * Abstract data-binding base that keeps final references to a label TextView and an
 * AppCompatEditText, forwarding the component, root and field count unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditBinding extends ViewDataBinding {

    public final TextView textView;
    public final AppCompatEditText editText;

    public BaseEditBinding(Object obj, View view, int i, TextView textView, AppCompatEditText editText) {
        super(obj, view, i);
        this.textView = textView;
        this.editText = editText;
    }
}
