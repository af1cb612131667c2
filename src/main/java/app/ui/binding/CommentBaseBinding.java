/*
 * Abstract base for a comment row binding: it holds the comment and liked variables and the views
 * a subclass takes from its layout, including the included reply list binding. The subclass fills
 * the variables through setVariable and writes them to these views in executeBindings.
 * localFieldCount goes to ViewDataBinding, which sizes the observer slots that updateRegistration
 * uses; CommentItemBinding passes 4.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.comment.CommentBean;
import love.freebook.core.view.HolderImageView;

public abstract class CommentBaseBinding extends ViewDataBinding {

	// variables
	public CommentBean comment;
	public ObservableBoolean liked;
	public final TextView replyCountView;
	public final TextView likeCountView;
	public final CommentsBinding replyListBinding;
	public final TextView timeView;
	public final ImageView likeIconView;
	public final HolderImageView avatarView;
	public final TextView nameView;

	public CommentBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView replyCountView, TextView likeCountView, CommentsBinding replyListBinding, ImageView iconView, TextView timeView, ImageView likeIconView, HolderImageView avatarView, TextView nameView) {
		super(bindingComponent, root, localFieldCount);
		this.replyCountView = replyCountView;
		this.likeCountView = likeCountView;
		this.replyListBinding = replyListBinding;
		this.timeView = timeView;
		this.likeIconView = likeIconView;
		this.avatarView = avatarView;
		this.nameView = nameView;
	}
}
