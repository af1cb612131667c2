/*
 * Holds a comment header's divider and three TextViews as final fields set once by the subclass;
 * the header has no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentHeaderBinding extends ViewDataBinding {
    public final View divider;
    public final TextView countText;
    public final TextView nameText;
    public final TextView timeText;

    /**
     * Parameters come as divider, countText, nameText, timeText, matching the subclass's binding
     * slots 4, 1, 2 and 3.
     */
    public CommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView countText, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.countText = countText;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
