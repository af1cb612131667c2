/*
 * Binds a layout of six switches under a toolbar. VIEW_ID_MAP locates the switches by id into
 * slots 2 to 7, and the constructor hands them to SwitchToolbarBinding in the order that class
 * takes. Data binding only sets the toolbar's back icon and title, on a full invalidation. Nothing
 * is observed, and the one accepted variable changes nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.MinePushViewModel;
import love.freebook.reader.R;

public class MinePushSettingBinding extends SwitchToolbarBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.pushSwitchNight, 2);
        VIEW_ID_MAP.put(R.id.pushSwitchPush, 3);
        VIEW_ID_MAP.put(R.id.pushSwitchComment, 4);
        VIEW_ID_MAP.put(R.id.pushSwitchLike, 5);
        VIEW_ID_MAP.put(R.id.pushSwitchFollow, 6);
        VIEW_ID_MAP.put(R.id.pushSwitchSync, 7);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public MinePushSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots with no includes: slot 0 is the root layout, slot 1 the
        // toolbar, and the rest are the mapped switches.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }
    private MinePushSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed, so onFieldChange always returns
        // false. Each switch field gets the slot whose id matches it, for example switchNight gets
        // slot 2 from pushSwitchNight.
        super(bindingComponent, root, 0
                , (Switch) bindings[3]
                , (Switch) bindings[5]
                , (Switch) bindings[4]
                , (Switch) bindings[6]
                , (Switch) bindings[2]
                , (Switch) bindings[7]
                , (NotchToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int navigationIcon = 0;
        // 0x2 is the only bit used and only invalidateAll sets it, so the icon and title are
        // applied on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            navigationIcon = R.drawable.common_toolbar_back;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setNavigationBack(navigationIcon);
            NotchToolbar toolbar = this.toolbar;
            toolbar.setTitle(toolbar.getResources().getString(R.string.mine_push_title));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException for a value of another type. Otherwise the call
        // returns true but stores nothing and requests no rebind.
        if (6 == variableId) {
            // the view model is not used by this layout's bindings
            MinePushViewModel viewModel = (MinePushViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
