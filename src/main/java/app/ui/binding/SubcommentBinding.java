/*
 * Declares a reply row with one TextView and the CommentBean it shows; subclasses implement
 * setComment to store the bean and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.comment.CommentBean;

public abstract class SubcommentBinding extends ViewDataBinding {
    public final TextView contentText;
    public CommentBean comment;

    public SubcommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    public abstract void setComment(CommentBean comment);

}
