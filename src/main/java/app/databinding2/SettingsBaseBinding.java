/*
 * Holds the settings screen's views as final fields, each assigned once in the constructor, plus a
 * view model field that starts null. A concrete binding maps the layout, casts each view and
 * passes it in, so every parameter's type must match the view in the layout. executeBindings and
 * the other abstract ViewDataBinding methods are left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.SettingsViewModel;

/**
 * Binding base for the settings screen (mine_activity_settings): one row per setting, the logout
 * row and the toolbar, bound to the view model in viewModel.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * Public and not final, so whoever binds the screen can replace it at any time; it is null
     * until set.
     */
    public SettingsViewModel viewModel;

    @NonNull
    public final TextView settingAbout;
    @NonNull
    public final TextView settingAccount;
    @NonNull
    public final TextView settingCache;
    @NonNull
    public final TextView settingDelete;
    @NonNull
    public final TextView settingFeedback;
    @NonNull
    public final TextView settingInfo;
    @NonNull
    public final RelativeLayout settingLogout;
    @NonNull
    public final TextView settingPush;
    @NonNull
    public final NestedScrollView settingScroll;
    @NonNull
    public final NotchToolbar toolbar;

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , TextView settingAbout
                            , TextView settingAccount
                            , TextView settingCache
                            , TextView settingDelete
                            , TextView settingFeedback
                            , TextView settingInfo
                            , RelativeLayout settingLogout
                            , TextView settingPush
                            , NestedScrollView settingScroll
                            , NotchToolbar toolbar
    ) {
        // The local field count goes straight to ViewDataBinding and fixes how many observables a
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingAbout = settingAbout;
        this.settingAccount = settingAccount;
        this.settingCache = settingCache;
        this.settingDelete = settingDelete;
        this.settingFeedback = settingFeedback;
        this.settingInfo = settingInfo;
        this.settingLogout = settingLogout;
        this.settingPush = settingPush;
        this.settingScroll = settingScroll;
        this.toolbar = toolbar;
    }

}
