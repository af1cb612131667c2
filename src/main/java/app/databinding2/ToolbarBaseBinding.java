/*
 * Base binding that keeps a toolbar and four text views as public fields, filled by argument
 * position from the subclass's bindings array. AboutBinding passes the about_version,
 * about_website, about_qq and about_weixin views in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final TextView versionText;
    public final TextView websiteText;
    public final TextView qqText;
    public final TextView weixinText;
    public final NotchToolbar toolbar;

    public ToolbarBaseBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, NotchToolbar notchToolbar) {
        super(obj, view, i);
        this.versionText = textView;
        this.websiteText = textView2;
        this.qqText = textView3;
        this.weixinText = textView4;
        this.toolbar = notchToolbar;
    }
}
