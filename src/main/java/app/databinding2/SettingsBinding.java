/*
 * Binds the settings screen from a SettingsViewModel whose userEntry is an ObservableField.
 * Whenever the view model or the user value changes, executeBindings passes whether the user is
 * null to the visibility state of two rows and the logout view. Dirty bit 1 marks a change inside
 * the user field, bit 2 a new view model, and bit 4 a full bind from invalidateAll; only bit 4
 * sets up the toolbar's back icon and title. The user field is re-registered on every bind, so the
 * listener follows whichever field the current view model holds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import love.freebook.common.room.entry.UserEntry;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.SettingsViewModel;
import love.freebook.reader.R;

public class SettingsBinding extends SettingsBaseBinding {
    /**
     * Slots 5 to 12 hold views without binding expressions, located by id. Slots 0 to 4 are found
     * by layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView2;
    public final RelativeLayout mboundView3;

    static {
        sViewsWithIds.put(R.id.settingScroll, 5);
        sViewsWithIds.put(R.id.settingAccount, 6);
        sViewsWithIds.put(R.id.settingPush, 7);
        sViewsWithIds.put(R.id.settingFeedback, 8);
        sViewsWithIds.put(R.id.settingAbout, 9);
        sViewsWithIds.put(R.id.settingCache, 10);
        sViewsWithIds.put(R.id.settingDelete, 11);
        sViewsWithIds.put(R.id.settingInfo, 12);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelUser((ObservableField) obj, i2);
            default:
                return false;
        }
    }


    /**
     * Only field id 0, the whole-value change that ObservableField.set reports, marks bit 1.
     * Returning true lets the base class request the rebind.
     */
    public boolean onChangeViewModelUser(ObservableField<UserEntry> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        setViewModel((SettingsViewModel) obj);
        return true;
    }

    /**
     * Does not register the user field itself; executeBindings does that on the pass this
     * triggers.
     */
    public void setViewModel(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        int i = 0;
        boolean isEmpty;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        long j2 = 4 & j;
        if (j2 != 0) {
            i = R.drawable.common_toolbar_back;
        }
        // Nonzero for any of the three bits. For example, a user set to null gives flags 1 and
        // isEmpty true, while a non-null user gives false.
        if ((j & 7) != 0) {
            ObservableField<UserEntry> observableField = settingsViewModel != null ? settingsViewModel.getUserEntry() : null;
            // Passing a null field, as when the view model is null, drops the old registration,
            // and isEmpty then comes out true.
            updateRegistration(0, observableField);
            UserEntry userEntry = observableField != null ? (UserEntry) observableField.get() : null;
            isEmpty = userEntry == null;
        } else {
            isEmpty = false;
        }
        if ((j & 7) != 0) {
            // The second argument is true when no user is present; the third is always false here.
            ViewBindAdapter.setVisibilityState(this.mboundView2, isEmpty, false);
            ViewBindAdapter.setVisibilityState(this.mboundView3, isEmpty, false);
            ViewBindAdapter.setVisibilityState(settingLogout, isEmpty, false);
        }
        if (j2 != 0) {
            toolbar.setNavigationBack(i);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_settings_title));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves the single observable slot used for the user field.
        super(bindingComponent, view, 1, (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[12], (RelativeLayout) bindings[4], (TextView) bindings[7], (NestedScrollView) bindings[5], (NotchToolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        settingLogout.setTag(null);
        toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Flags a full bind so the first pass also sets up the toolbar.
        invalidateAll();
    }
}
