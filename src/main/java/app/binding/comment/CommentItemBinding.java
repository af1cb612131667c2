/*
 * Base for the comment item binding; it holds the comment list bean that the implementation reads
 * to fill a count label.
 */
package app.binding.comment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.comment.CommentListBean;

public abstract class CommentItemBinding extends ViewDataBinding {
    public CommentListBean mCommentBean;

    public CommentItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
