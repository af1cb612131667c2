/*
 * Holds typed references to the account screen's views for a generated binding subclass. It also
 * has a public viewModel slot, which the constructor leaves null. The int argument is forwarded to
 * ViewDataBinding as the number of observable registration slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.AccountViewModel;

/**
 * Base binding for the account screen, with a row each for phone, WeChat, QQ and Weibo, plus logout.
 */
public abstract class AccountBinding extends ViewDataBinding {
    public AccountViewModel viewModel;
    public final TextView accountText;
    public final TextView phoneText;
    public final RelativeLayout phoneLayout;
    public final TextView wechatText;
    public final RelativeLayout wechatLayout;
    public final TextView qqText;
    public final RelativeLayout qqLayout;
    public final TextView logoutText;
    public final NotchToolbar toolbar;
    public final TextView weiboText;

    /**
     * Arguments are assigned to fields purely by position, so a subclass passing views in a
     * different order would attach them to the wrong fields.
     */
    public AccountBinding(Object obj, View view, int i, TextView textView, TextView textView2, RelativeLayout relativeLayout, TextView textView3, RelativeLayout relativeLayout2, TextView textView4, RelativeLayout relativeLayout3, TextView textView5, NestedScrollView nestedScrollView, NotchToolbar notchToolbar, TextView textView6) {
        super(obj, view, i);
        this.accountText = textView;
        this.phoneText = textView2;
        this.phoneLayout = relativeLayout;
        this.wechatText = textView3;
        this.wechatLayout = relativeLayout2;
        this.qqText = textView4;
        this.qqLayout = relativeLayout3;
        this.logoutText = textView5;
        this.toolbar = notchToolbar;
        this.weiboText = textView6;
    }
}
