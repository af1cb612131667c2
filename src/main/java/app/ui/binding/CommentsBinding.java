/*
 * Declares a comment block with two included reply rows, a text line and two icons, plus three
 * variables (comment list, count, title). Subclasses implement the abstract setters so that each
 * change marks the binding dirty and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import love.freebook.common.bean.comment.CommentBean;

public abstract class CommentsBinding extends ViewDataBinding {
    public final SubcommentBinding firstComment;
    public final SubcommentBinding secondComment;
    public final TextView moreText;
    public final ImageView arrowIcon;
    public final ImageView avatarIcon;
    /**
     * Read by executeBindings; assign through setComments, setCount and setTitle rather than
     * directly, because only the setters set dirty bits and request a rebind.
     */
    public List<CommentBean> comments;
    public int count;
    public String title;

    public CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, SubcommentBinding firstComment, SubcommentBinding secondComment, TextView moreText, ImageView arrowIcon, ImageView avatarIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstComment = firstComment;
        this.secondComment = secondComment;
        this.moreText = moreText;
        this.arrowIcon = arrowIcon;
        this.avatarIcon = avatarIcon;
    }

    public abstract void setCount(int count);

    public abstract void setComments(List<CommentBean> comments);

    public abstract void setTitle(String title);

}
