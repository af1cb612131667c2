/*
 * Base binding for a divider layout; it adds no fields or variables of its own.
 */
package app.binding.comment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    public DividerBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
