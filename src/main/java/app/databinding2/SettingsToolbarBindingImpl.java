/*
 * Binding that only sets up a toolbar and observes nothing. Its one dirty bit, 0x2, is set by
 * invalidateAll and read by executeBindings, which then sets the back icon and a title from a
 * string resource. The view-model variable is accepted but not stored, so no later call changes
 * what is shown.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.FeedbackViewModel;
import love.freebook.reader.R;

public class SettingsToolbarBindingImpl extends SettingsToolbarBinding  {

    /**
     * Three views are found by id: the content layout at slot 2, view7 at slot 3 and the action
     * text at slot 4; slot 0 is the root and slot 1 the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(love.freebook.mine.R.id.content_layout, 2);
        sViewsWithIds.put(love.freebook.mine.R.id.view7, 3);
        sViewsWithIds.put(love.freebook.mine.R.id.action_text, 4);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public SettingsToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SettingsToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (NotchToolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 6 is the view model; nothing in the layout reads it
        if (6 == variableId) {
            // The cast throws ClassCastException for a value of another type, but the result is
            // dropped and no rebind is requested.
            FeedbackViewModel viewModel = (FeedbackViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; the title string is read through the toolbar's own
        // resources.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setNavigationBack(R.drawable.common_toolbar_back);
            this.toolbar.setTitle(toolbar.getResources().getString(R.string.mine_feedback_title));
        }
    }
}
