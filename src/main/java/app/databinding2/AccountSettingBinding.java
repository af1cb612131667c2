/*
 * Binds the account screen's views to an AccountViewModel and observes four of its fields: phone,
 * wechatName, qqName and weiboName. A change in any of them, or a new view model, calls
 * invalidateAll, which schedules executeBindings. That method always rewrites the toolbar. When a
 * view model is set, it also re-registers the four fields and copies their current values into the
 * text views. The dirty flags only record whether a pass is pending, never which field changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.R;
import love.freebook.mine.ui.setting.AccountViewModel;

/**
 * Binding of the account screen (mine_activity_account): the masked phone and the WeChat / QQ /
 * Weibo names follow the view model's fields.
 */
public class AccountSettingBinding extends AccountBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these ids start at 1, and the 12 slots cover the root plus these 11 views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountText, 1);
        sViewsWithIds.put(R.id.phoneText, 2);
        sViewsWithIds.put(R.id.phoneLayout, 3);
        sViewsWithIds.put(R.id.wechatText, 4);
        sViewsWithIds.put(R.id.wechatLayout, 5);
        sViewsWithIds.put(R.id.qqText, 6);
        sViewsWithIds.put(R.id.qqLayout, 7);
        sViewsWithIds.put(R.id.logoutText, 8);
        sViewsWithIds.put(R.id.accountScroll, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.weiboText, 11);
    }

    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    public long mDirtyFlags = -1;

    public AccountSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AccountSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching local ids 0 to 3 registered in
        // executeBindings.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
                , (NestedScrollView) bindings[9]
                , (NotchToolbar) bindings[10]
                , (TextView) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any registered field triggers a full rebind, whatever localFieldId and
        // fieldId say.
        invalidateAll();
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (AccountViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = this.viewModel;
        this.toolbar.setNavigationBack(R.drawable.common_toolbar_back);
        this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_account_title));
        // With no view model, the texts keep whatever they showed before and no fields are
        // registered.
        if (viewModel != null) {
            // Registering under local ids 0 to 3 is what routes later changes of these fields into
            // onFieldChange.
            updateRegistration(0, viewModel.phone);
            updateRegistration(1, viewModel.wechatName);
            updateRegistration(2, viewModel.qqName);
            updateRegistration(3, viewModel.weiboName);
            this.phoneText.setText(viewModel.phone.get());
            this.wechatText.setText(viewModel.wechatName.get());
            this.qqText.setText(viewModel.qqName.get());
            this.weiboText.setText(viewModel.weiboName.get());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
