/*
 * Base for a title and subtitle binding. The two views are stored here, while the abstract setters
 * leave it to the subclass to store mTitle and mSubtitle and mark them dirty.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseStringBinding extends ViewDataBinding {

    public final TextView subtitleView;

    public final TextView titleView;

    public String mTitle;

    public String mSubtitle;

    public BaseStringBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
