/*
 * Abstract parent of footer bindings that holds the current LoadMoreState in a public field; the
 * concrete binding's setVariable assigns it and executeBindings reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.state.LoadMoreState;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public LoadMoreState loadMoreState;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar loadingProgress) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
