/*
 * Binds a ModifyPhoneViewModel to the phone-change screen: two observable Boolean fields enable or
 * disable two buttons, and the toolbar gets a back icon and a title on a full pass. setVariable
 * and the observer callbacks set bits in dirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and updates only the matching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.R;
import love.freebook.mine.ui.setting.ModifyPhoneViewModel;

public class ModifyPhoneBinding extends ModifyPhoneBaseBinding {
    /**
     * The two input fields have no binding expressions, so they are found by id and land in slots
     * 4 and 5 of the six-slot bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.phoneInput, 4);
        VIEW_ID_MAP.put(R.id.codeInput, 5);
    }

    public final LinearLayout rootLayout;
    /**
     * Bits: 0x1 submitEnabled changed, 0x2 vcodeEnabled changed, 0x4 view model replaced, 0x8 full
     * rebind. The field starts at -1 until the constructor's invalidateAll sets it to 0x8.
     */
    public long dirtyFlags = -1;

    public ModifyPhoneBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private ModifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for submitEnabled and 1 for vcodeEnabled.
        super(bindingComponent, root, 2, (TextView) bindings[3],
              (EditText) bindings[4], (TextView) bindings[2],
              (EditText) bindings[5], (NotchToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x8, which every mask in executeBindings includes, so the
            // next pass refreshes both buttons and the toolbar.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.viewModel = (ModifyPhoneViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each handler sets its bit only for fieldId 0, the whole-object change that
                // notifyChange sends, and returns true so a rebind is requested.
                return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelVcodeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVcodeEnabled(ObservableField<Boolean> ViewModelVcodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes made during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModifyPhoneViewModel viewModel = this.viewModel;
        // bit 0x8 is only set by invalidateAll(), so the toolbar is set up once
        long initialBinding = dirtyFlags & 0x8L;
        int toolbarNavigationIcon = initialBinding != 0 ? R.drawable.common_toolbar_back : 0;
        boolean viewModelSubmitEnabledBooleanBooleanFalse = false;
        boolean viewModelVcodeEnabledBooleanBooleanFalse = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means submitEnabled changed, the view model changed or a full pass. The field is
            // re-fetched and re-registered in slot 0, so the field of a newly set view model is
            // the one observed.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelSubmitEnabled = ((viewModel != null) ? viewModel.getSubmitEnabled() : null);
                updateRegistration(0, viewModelSubmitEnabled);

                Boolean viewModelSubmitEnabledGet = (viewModelSubmitEnabled != null) ? viewModelSubmitEnabled.get() : null;
                // safeUnbox turns a null Boolean into false, so with no view model or an unset
                // field the button is disabled.
                viewModelSubmitEnabledBooleanBooleanFalse = ViewDataBinding.safeUnbox(viewModelSubmitEnabledGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelVcodeEnabled = ((viewModel != null) ? viewModel.getVcodeEnabled() : null);
                updateRegistration(1, viewModelVcodeEnabled);

                Boolean viewModelVcodeEnabledGet = (viewModelVcodeEnabled != null) ? viewModelVcodeEnabled.get() : null;
                viewModelVcodeEnabledBooleanBooleanFalse = ViewDataBinding.safeUnbox(viewModelVcodeEnabledGet);
            }
        }
        // As bound here, submitEnabled drives sendCodeButton and vcodeEnabled drives
        // confirmButton.
        if ((dirtyFlags & 0xdL) != 0) {
            this.sendCodeButton.setEnabled(viewModelSubmitEnabledBooleanBooleanFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.confirmButton.setEnabled(viewModelVcodeEnabledBooleanBooleanFalse);
        }
        if (initialBinding != 0) {
            // Runs only on a full pass, the only case in which the icon resource was resolved
            // above.
            this.toolbar.setNavigationBack(toolbarNavigationIcon);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_modify_phone_title));
        }
    }
}
