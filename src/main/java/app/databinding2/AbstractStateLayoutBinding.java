package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.state.PageState;
import love.freebook.core.view.statelayout.StateLayout;

/**
 * Binding base for the user page's state item (mine_item_userpage_state): one StateLayout that
 * shows the page state held in loadState.
 */
public abstract class AbstractStateLayoutBinding extends ViewDataBinding {

    /**
     * Not final, and null until a state is set.
     */
    public PageState loadState;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * Keeps stateLayout as given; the root and field count go to ViewDataBinding.
     */
    public AbstractStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , StateLayout stateLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
    }

}
