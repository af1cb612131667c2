/*
 * Holds the icon, title and subtitle values for an icon-and-title row, along with the image view
 * and the two text views that show them. Subclasses implement the three setters to store a value
 * and schedule a rebind, and ShareDialogBinding fills its rows through them.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBaseBinding extends ViewDataBinding {
    public Drawable icon;
    public final ImageView iconView;
    public String subtitle;
    public final TextView subtitleView;
    public String title;
    public final TextView titleView;

    public abstract void setIcon(Drawable drawable);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    public IconTitleBaseBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
