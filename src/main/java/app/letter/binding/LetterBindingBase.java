/*
 * Abstract data binding base that adds one public ObservableInt field, observableTitle, and passes
 * its constructor arguments straight to ViewDataBinding.
 */
package app.letter.binding;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class LetterBindingBase extends ViewDataBinding {
    public ObservableInt observableTitle;

    public LetterBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
