/*
 * Holds the four views of a comment footer row as final fields, which the subclass constructor
 * supplies once; the row declares no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentFooterBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView nameText;
    public final View divider;
    public final TextView timeText;

    /**
     * Parameters arrive as nameText, contentText, divider, timeText, which the subclass fills from
     * binding slots 1, 4, 3 and 2.
     */
    public CommentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView contentText, View divider, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.contentText = contentText;
        this.divider = divider;
        this.timeText = timeText;
    }

}
