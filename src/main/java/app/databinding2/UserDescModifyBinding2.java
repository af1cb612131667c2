/*
 * Binds a UserDescModifyViewModel to the description edit screen. Its content text and count hint
 * fill the edit field and counter, an over-limit flag sets the counter's visibility state, and a
 * has-content flag enables the save view. Each of the four observables has its own observer slot
 * and dirty bit. executeBindings refreshes only the views whose bit, the view-model bit 0x10 or
 * the full bit 0x20 is set, and the toolbar icon and title are set only on a full pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.user.UserDescModifyViewModel;
import love.freebook.reader.R;

public class UserDescModifyBinding2 extends UserDescModifyBinding {
    public final LinearLayout rootLayout;
    /**
     * Bits: 0x1 count hint, 0x2 content text, 0x4 over-limit, 0x8 has-content, 0x10 view model
     * replaced, 0x20 full rebind. The field is -1 until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public UserDescModifyBinding2(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all five views, slots 0 to 4, are located through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private UserDescModifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, in the same order as onFieldChange: 0 count hint, 1 content text, 2
        // over-limit, 3 has-content.
        super(bindingComponent, root, 4, (EditText) bindings[3],
              (TextView) bindings[2], (TextView) bindings[4],
              (NotchToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descEditText.setTag(null);
        this.descCountText.setTag(null);
        this.saveText.setTag(null);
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
            // 32 is 0x20, the bit that every mask in executeBindings shares, so the next pass
            // rebinds all views and re-registers all observables.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model itself is not registered. Its fields are registered one by one in
        // executeBindings, so replacing it sets 0x10 and re-registers all four slots.
        if (6 == variableId) {
            this.userDescModifyViewModel = (UserDescModifyViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 16L;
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
        // Each handler marks its bit only for fieldId 0 and then returns true to request a rebind.
        // Other field ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeUserDescModifyViewModelCountHint((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUserDescModifyViewModelContentText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeUserDescModifyViewModelOverLimit((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeUserDescModifyViewModelHasContent((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserDescModifyViewModelCountHint(ObservableField<String> UserDescModifyViewModelCountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserDescModifyViewModelContentText(ObservableField<String> UserDescModifyViewModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserDescModifyViewModelOverLimit(ObservableBoolean UserDescModifyViewModelOverLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserDescModifyViewModelHasContent(ObservableBoolean UserDescModifyViewModelHasContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserDescModifyViewModel userDescModifyViewModel = this.userDescModifyViewModel;
        // bit 0x20 is only set by invalidateAll(), so the toolbar is set up once
        long initialBinding = dirtyFlags & 0x20L;
        int toolbarNavigationIcon = initialBinding != 0 ? R.drawable.common_toolbar_back : 0;
        boolean descCountOverLimitFalse = false;
        String userDescModifyViewModelCountHintGet = null;
        String userDescModifyViewModelContentTextGet = null;
        boolean userDescModifyViewModelHasContentGet = false;

        // 0x3f matches any bit. Each inner test pairs one field's bit with 0x10 and 0x20, so a
        // change to one field re-reads only that field.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> userDescModifyViewModelCountHint =
                        (userDescModifyViewModel != null) ? userDescModifyViewModel.getCountHint() : null;
                // Re-registering slot 0 on each pass moves observation to the count-hint field of
                // whichever view model is bound now.
                updateRegistration(0, userDescModifyViewModelCountHint);
                userDescModifyViewModelCountHintGet = (userDescModifyViewModelCountHint != null)
                        ? userDescModifyViewModelCountHint.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> userDescModifyViewModelContentText =
                        (userDescModifyViewModel != null) ? userDescModifyViewModel.getContentText() : null;
                updateRegistration(1, userDescModifyViewModelContentText);
                userDescModifyViewModelContentTextGet = (userDescModifyViewModelContentText != null)
                        ? userDescModifyViewModelContentText.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean userDescModifyViewModelOverLimit =
                        (userDescModifyViewModel != null) ? userDescModifyViewModel.getOverLimit() : null;
                updateRegistration(2, userDescModifyViewModelOverLimit);

                // Inverted: overLimit true yields false and overLimit false yields true. A missing
                // field or view model counts as not over the limit, which yields true.
                descCountOverLimitFalse = !(userDescModifyViewModelOverLimit != null ? userDescModifyViewModelOverLimit.get()
                                                                                        : false);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean userDescModifyViewModelHasContent =
                        (userDescModifyViewModel != null) ? userDescModifyViewModel.getHasContent() : null;
                updateRegistration(3, userDescModifyViewModelHasContent);

                // A missing field or view model gives false, so the save view stays disabled.
                userDescModifyViewModelHasContentGet = (userDescModifyViewModelHasContent != null) ? userDescModifyViewModelHasContent.get()
                                                                                                   : false;
            }
        }
        // The edit field and the counter are set in separate blocks, so a count-hint change does
        // not rewrite the edit field's text.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.descEditText, userDescModifyViewModelContentTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descCountText, userDescModifyViewModelCountHintGet);
        }
        // Counter visibility has its own bit, so the counter's text and its visibility state can
        // change independently.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindAdapter.setVisibilityState(this.descCountText, descCountOverLimitFalse, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.saveText.setEnabled(userDescModifyViewModelHasContentGet);
        }
        if (initialBinding != 0) {
            this.toolbar.setNavigationBack(toolbarNavigationIcon);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_user_desc_title));
        }
    }
}
