/*
 * Binds one comment row: avatar, name, relative time, like count with its selected state, and an
 * included reply list. Setting the comment or liked variable, or a change event from the comment,
 * its user, the liked flag or the reply list, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches. Clicks on avatar, name and like count come back through IndexClickListener to
 * onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.common.handler.LikeClickUserCallback;
import love.freebook.common.router.provider.LoginProviderKt;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;

import app.image.ImageLoader;
import app.image.TextStyles;
import app.ui.click.index.IndexClickListener;
import app.ui.click.CommentSender;
import app.ui.click.TimeFormatter;
import app.ui.click.UserActions;
import love.freebook.reader.R;

public class CommentItemBinding extends CommentBaseBinding implements IndexClickListener.Callback {

	public static final ViewDataBinding.IncludedLayouts includeBindings;
	public static final SparseIntArray viewIds;

	static {
		// Nine slots: the reply list layout is included into the root (slot 0) and its binding
		// lands in slot 5. Slots 6 to 8 come from the view ids below, and slots 1 to 4 hold
		// avatar, name, time and like count, as the constructor's casts show.
		includeBindings = new ViewDataBinding.IncludedLayouts(9);
		includeBindings.setIncludes(0,
			new String[]{"common_item_letter_sub_comment_list"},
			new int[]{5},
			new int[]{R.layout.common_item_letter_sub_comment_list});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.commentReplyCount, 6);
		viewIds.put(R.id.commentIcon, 7);
		viewIds.put(R.id.praiseIcon, 8);
	}

	public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includeBindings, viewIds));
	}

	private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Four local field slots: 0 user, 1 liked, 2 comment, 3 reply list binding, matching the
		// cases in onFieldChange.
		super(bindingComponent, root, 4, (TextView) bindings[6], (TextView) bindings[4], (CommentsBinding) bindings[5], (ImageView) bindings[7], (TextView) bindings[3], (ImageView) bindings[8], (HolderImageView) bindings[1], (TextView) bindings[2]);
		this.likeCountView.setTag(null);
		// the included reply list belongs to this binding
		if (replyListBinding != null) {
			setContainedBinding(replyListBinding);
		}
		this.timeView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatarView.setTag(null);
		this.nameView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// listeners
		likeClickListener = new IndexClickListener(this, 3);
		nameClickListener = new IndexClickListener(this, 2);
		avatarClickListener = new IndexClickListener(this, 1);
		invalidateAll();
	}
	/**
	 * Bits: 0x1 user, 0x2 liked, 0x4 comment, 0x8 reply list binding, 0x10 and 0x20 comment fields
	 * 16 and 15, 0x40 full rebind. Starts at -1, so every bit is set until the constructor's
	 * invalidateAll replaces it with 0x40.
	 */
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	public final View.OnClickListener likeClickListener;
	public final View.OnClickListener nameClickListener;
	public final View.OnClickListener avatarClickListener;
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (replyListBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only 0x40 is set; every mask in executeBindings includes it, so the next pass
			// rewrites all views and reattaches the click listeners.
			dirtyFlags = 64L;
		}
		replyListBinding.invalidateAll();
		requestRebind();
	}
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		replyListBinding.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (22 == variableId) {
			ObservableBoolean Liked = (ObservableBoolean) variable;
			updateRegistration(1, Liked);
			this.liked = Liked;
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(22);
			requestRebind();
		}
		else if (6 == variableId) {
			CommentBean Comment = (CommentBean) variable;
			updateRegistration(2, Comment);
			this.comment = Comment;
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(6);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true tells ViewDataBinding the change matters and a rebind follows; unknown
		// slots or field ids return false and are ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeUser((UserBean) object, fieldId);
			case 1 :
				return onChangeLiked((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeComment((CommentBean) object, fieldId);
			case 3 :
				return onChangeReplyListBinding((CommentsBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeUser(UserBean User, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLiked(ObservableBoolean Liked, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeComment(CommentBean Comment, int fieldId) {
		// Field id 0 means the whole comment changed; 16 refreshes only the like count text and 15
		// only the like selected state, through the 0x54 and 0x64 masks in executeBindings.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 16) {
			synchronized(this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 15) {
			synchronized(this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeReplyListBinding(CommentsBinding ReplyListBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copies and clears the bits in one locked step, so a change arriving during the pass sets
		// fresh bits and gets its own rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// liked is read only under mask 0x42 (liked changed or full rebind); a null liked yields
		// false.
		ObservableBoolean liked = this.liked;
		CommentBean comment = this.comment;
		boolean commentGetLike = false;
		// read liked.get()
		boolean likedGet = (dirtyFlags & 0x42L) != 0 && liked != null ? liked.get() : false;
		String likeNumText = null;
		String userGetName = null;
		List<CommentBean> commentGetReplyComment = null;
		String userGetAvatar = null;
		String formatTimeCommentGetTime = null;

		// 0x75 covers every bit that needs a value from the comment. Example: a field 16 event
		// leaves dirtyFlags at 0x10, so this block runs, the 0x45 and 0x44 checks fail, and only
		// the like count text is recomputed and written.
		if ((dirtyFlags & 0x75L) != 0) {
			if ((dirtyFlags & 0x45L) != 0) {
				UserBean user = null;
				if(comment != null) {
					// read comment.getUser()
					user = comment.getUser();
				}
				// Points slot 0 at the comment's current user, so an edit to that user arrives as
				// onFieldChange case 0 and sets 0x1, which is in mask 0x45 and refreshes avatar
				// and name.
				updateRegistration(0, user);
				if(user != null) {
					// read comment.getUser().getAvatar()
					userGetAvatar = user.getAvatar();
					// read comment.getUser().getName()
					userGetName = user.getName();
				}
			}
			if ((dirtyFlags & 0x44L) != 0) {
				long commentGetTime = 0L;
				if(comment != null) {
					// read comment.getTime()
					commentGetTime = comment.getTime();
					// read comment.getReplyComment()
					commentGetReplyComment = comment.getReplyComment();
				}

				// read TimeFormatter.formatRelativeTime(comment.getTime())
				formatTimeCommentGetTime = TimeFormatter.formatRelativeTime(commentGetTime);
			}
			// Reached on field 16 events through 0x10; a null comment formats 0 likes. The time
			// block above also runs for a null comment, formatting time 0.
			if ((dirtyFlags & 0x54L) != 0) {
				// read TimeFormatter.formatNumber(comment.getLikeNum())
				likeNumText = TimeFormatter.formatNumber(comment != null ? comment.getLikeNum() : 0);
			}
			if ((dirtyFlags & 0x64L) != 0 && comment != null) {
				// read comment.getLike()
				commentGetLike = comment.getLike();
			}
		}
		if ((dirtyFlags & 0x54L) != 0) {
			TextViewBindingAdapter.setText(this.likeCountView, likeNumText);
		}
		// Settings that never depend on data run only on a full rebind: click throttling, the like
		// drawables for the normal and on states, the reply list's count of 100 and its title
		// string.
		if ((dirtyFlags & 0x40L) != 0) {
			ViewBindAdapter.setThrottleClick(this.likeCountView, likeClickListener);
			TextStyles.setCompoundDrawableStates(this.likeCountView, 0, AppCompatResources.getDrawable(this.likeCountView.getContext(), R.drawable.comment_like), null, null, AppCompatResources.getDrawable(this.likeCountView.getContext(), R.drawable.comment_like_on), null);
			this.replyListBinding.setCount(0x64);
			this.replyListBinding.setTitle(getRoot().getResources().getString(R.string.comment_reply_title));
			ViewBindAdapter.setThrottleClick(this.avatarView, avatarClickListener);
			ViewBindAdapter.setThrottleClick(this.nameView, nameClickListener);
		}
		// The like count's selected state follows comment.getLike(), which is re-read on field 15
		// events; it stays false for a null comment.
		if ((dirtyFlags & 0x64L) != 0) {
			this.likeCountView.setSelected(commentGetLike);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			this.replyListBinding.setComments(commentGetReplyComment);
			TextViewBindingAdapter.setText(this.timeView, formatTimeCommentGetTime);
		}
		// Passes the current liked value to ImageLoader.clearImage for the avatar whenever liked
		// changes.
		if ((dirtyFlags & 0x42L) != 0) {
			ImageLoader.clearImage(this.avatarView, likedGet);
		}
		// Loads the avatar from the user's avatar string and sets the name; with no comment or no
		// user both values are null.
		if ((dirtyFlags & 0x45L) != 0) {
			ImageLoader.loadImage(this.avatarView, userGetAvatar, null, 0, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
			TextViewBindingAdapter.setText(this.nameView, userGetName);
		}
		executeBindingsOn(this.replyListBinding);
	}

	// callback impls
	@Override
	public final void onItemClick(int sourceId, View view) {
		// Avatar (1) and name (2) both open the comment author's page; a null comment drops the
		// click.
		switch(sourceId) {
			case 1:
			case 2: {
				CommentBean comment = this.comment;
				if (comment == null) {
					return;
				}
				UserBean user = comment.getUser();
				UserActions.Companion.openUserPage(user);
				break;
			}
			case 3: {
				// indexOfKey returns a negative value when the comment id is absent, so the click
				// is dropped while that id is present. Otherwise login is required first, and
				// LikeClickUserCallback receives the comment.
				CommentBean likedComment = this.comment;
				// a like request for this comment may still be running
				if (likedComment != null && CommentSender.pendingComments.indexOfKey(likedComment.getId()) < 0) {
					LoginProviderKt.getLoginProvider().requireLogin(null, new LikeClickUserCallback(likedComment));
				}
				break;
			}
		}
	}
}
