/*
 * Common abstract parent for page bindings; it passes the binding component, root view and
 * observed field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PageBindingBase extends ViewDataBinding {
    public PageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
