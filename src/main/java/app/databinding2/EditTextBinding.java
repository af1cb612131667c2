/*
 * Abstract base for an input layout binding. It holds the title text view and the input field,
 * which the subclass passes in, title first, after locating them in the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputView;
    @NonNull
    public final TextView titleView;

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
                              , TextView titleView
                              , AppCompatEditText inputView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.inputView = inputView;
    }

}
