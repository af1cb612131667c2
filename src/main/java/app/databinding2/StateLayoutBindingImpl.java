/*
 * Switches a state layout between loading, empty, error and content views according to the page
 * state set under variable id 6. setVariable stores the state in loadState and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings consumes the bits. If either bit is set and the state
 * is not null, it calls the layout method that matches the status. A null state leaves the layout
 * as it was.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.PageState;
import app.widget.common.AdapterConfig;
import love.freebook.core.view.statelayout.StateLayout;
import love.freebook.mine.R;

/**
 * 状态布局绑定
 */
public class StateLayoutBindingImpl extends AbstractStateLayoutBinding {

    public long mDirtyFlags = -1;

    public StateLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The single view is the root state layout, so one slot and no id map are needed. No
        // fields are observed.
        super(bindingComponent, root, 0
                , (StateLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.stateLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The state object is stored as given and is not observed. A new status needs another
            // setVariable or invalidateAll to show.
            this.loadState = (PageState) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageState stateModel = loadState;

        if ((dirtyFlags & 0x3L) != 0) {
            StateLayout layout = this.stateLayout;
            if (stateModel != null) {
                // loading, the empty layout, the error layout or the content, by status
                switch (stateModel.status) {
                    case LOADING:
                        layout.showLoading();
                        break;
                    case EMPTY: {
                        String message = stateModel.message;
                        // A value of -1 marks an unset empty layout, and the AdapterConfig default
                        // is filled in first. The layout is shown with the state's message only if
                        // an id other than -1 is then present. If the default is also -1, nothing
                        // is shown.
                        if (layout.emptyLayout == -1) {
                            layout.setEmptyLayout(AdapterConfig.defaultEmptyLayout);
                        }
                        int emptyLayout = layout.emptyLayout;
                        if (emptyLayout != -1) {
                            layout.show(emptyLayout, null, message);
                        }
                        break;
                    }
                    case ERROR: {
                        String message = stateModel.message;
                        // Same fallback as the empty case, using the error layout and
                        // AdapterConfig.defaultErrorLayout.
                        if (layout.errorLayout == -1) {
                            layout.setErrorLayout(AdapterConfig.defaultErrorLayout);
                        }
                        int errorLayout = layout.errorLayout;
                        if (errorLayout != -1) {
                            layout.show(errorLayout, null, message);
                        }
                        break;
                    }
                    case CONTENT:
                        layout.showContent();
                        break;
                    // Any other status leaves the layout unchanged.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which falls inside the 0x3 mask, so the next pass
            // re-applies the current state.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

}
