/*
 * Binds one followed-user row: it shows the user's avatar, name and intro, a follow background and
 * state labels, and sends two row clicks to the user-page and follow actions. setVariable and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes just the views whose inputs changed. The
 * followed-state flag is observed as local field 1 from setVariable, while the bean's user is
 * observed as field 0 and re-registered on each rebind, since the bean can hold a different user.
 * Bit 32 stands for a full rebind and is part of every mask.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineFollowBean;

import app.image.ImageLoader;
import app.ui.click.UserActions;
import mine.listener.PositionClickListener;
import love.freebook.reader.R;

public class UserFollowBinding extends MineFollowBaseBinding implements PositionClickListener.OnPositionClick {

	/**
	 * Bit meanings: 1 user changed, 2 followed state, 4 bean replaced, 8 and 16 user properties 10
	 * and 11, 32 full rebind. It starts at -1, but invalidateAll in the constructor replaces it
	 * with 32.
	 */
	public long mDirtyFlags = -1L;

	public final View.OnClickListener mCallback;

	public final View.OnClickListener mCallback2;

	public UserFollowBinding(DataBindingComponent bindingComponent, View root) {
		// Seven view slots are mapped from the layout's binding tags; no include table or id-only
		// table is passed.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
	}

	private UserFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 2 matches the two observed inputs, user and followed state, that
		// onFieldChange dispatches on.
		super(bindingComponent, root, 2, (HolderImageView) bindings[1], (RelativeLayout) bindings[2],
				(TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[5],
				(TextView) bindings[3], (TextView) bindings[4]);

		this.mainView.setTag(null);
		this.mListRoot.setTag(null);
		this.mactionLayout.setTag(null);
		this.mbottombox.setTag(null);
		this.msortText.setTag(null);
		this.mstateText.setTag(null);
		this.mtopnav.setTag(null);
		// Tagging the root with this binding lets the binding be recovered from its view later.
		root.setTag(R.id.dataBinding, this);

		// listeners
		mCallback = new PositionClickListener(this, 2);

		// The ids given to the listeners select the branch in onItemClick: mCallback carries 2
		// (follow action) and this one carries 1 (open user page), so they must stay in step with
		// those cases.
		mCallback2 = new PositionClickListener(this, 1);

		invalidateAll();

	}

	@Override
	public void invalidateAll() {

		synchronized(this) {

			mDirtyFlags = 32L;

		}

		requestRebind();

	}

	@Override
	public boolean hasPendingBindings() {

		synchronized(this) {

			if (mDirtyFlags != 0L) {

				return true;

			}

			return false;

		}

	}

	// field 0 is the bean's user, field 1 the followed state
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int dirtyFlags) {

		switch(localFieldId) {

			case 0:

				return onChangeFollowBeanUser((UserBean) object, dirtyFlags);

			case 1:

				return onChangeFollowedState((ObservableBoolean) object, dirtyFlags);

		}

		return false;

	}

	private boolean onChangeFollowBeanUser(UserBean user, int dirtyFlags) {

		// Property id 0 counts as a change to the whole user and marks bit 1. Ids 10 and 11 mark
		// bits 8 and 16 so that only the follow or follow-type views refresh. Any other id is
		// ignored and returns false.
		if (dirtyFlags == 0) {

			synchronized(this) {

				mDirtyFlags |= 1L;

			}

			return true;

		} else if (dirtyFlags == 10) {

			synchronized(this) {

				mDirtyFlags |= 8L;

			}

			return true;

		} else if (dirtyFlags == 11) {

			synchronized(this) {

				mDirtyFlags |= 16L;

			}

			return true;

		}

		return false;

	}

	private boolean onChangeFollowedState(ObservableBoolean followedState, int dirtyFlags) {

		switch(dirtyFlags) {

			case 0:

				synchronized(this) {

					mDirtyFlags |= 2L;

				}

				return true;

		}

		return false;

	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {

		boolean variableSet = true;

		// Id 22 is the followed-state flag; re-registering it as field 1 moves the change listener
		// to the new observable before that observable is stored.
		if (22 == variableId) {

			updateRegistration(1, (ObservableBoolean) variable);

			this.mfollowedState = (ObservableBoolean) variable;

			synchronized(this) {

				mDirtyFlags |= 2L;

			}

			notifyPropertyChanged(22);

			requestRebind();

		} else if (6 == variableId) {

			// The bean itself is not observed; only bit 4 is set here, and its user is registered
			// during executeBindings.
			this.mfollowBean = (MineFollowBean) variable;

			synchronized(this) {

				mDirtyFlags |= 4L;

			}

			notifyPropertyChanged(6);

			requestRebind();

		} else {

			variableSet = false;

		}

		return variableSet;

	}

	@Override
	public final void onItemClick(int viewId, View viewClick) {

		switch(viewId) {

			case 1: {

				// The field is read once into a local; a click that arrives before any bean is set
				// does nothing.
				MineFollowBean followBean = mfollowBean;

				if (followBean != null) {

					UserBean user = followBean.getUser();

					UserActions.Companion.openUserPage(user);

				}

				break;

			}
			case 2: {

				MineFollowBean followBean = mfollowBean;

				if (followBean != null) {

					UserActions.followClick(viewClick, followBean.getUser());

				}

				break;

			}

		}

	}

	@Override
	public void executeBindings() {

		long dirtyFlagsLocal;

		synchronized(this) {

			dirtyFlagsLocal = mDirtyFlags;

			mDirtyFlags = 0L;

		}

		ObservableBoolean followedState = mfollowedState;

		MineFollowBean followBean = mfollowBean;

		// The flag is read only when bit 2 or the full-rebind bit is set; otherwise it stays
		// false, and clearImage below is skipped under the same mask.
		boolean followedStateGet = (dirtyFlagsLocal & 0x22L) != 0L && followedState != null ? followedState.get() : false;

		String followTypeText = null;
		String name;
		Drawable followBackground;
		boolean follow;
		boolean notFollow;
		String avatar;
		String intro;

		// 0x3d covers bits 1, 4, 8, 16 and 32, that is, every change that depends on the bean or
		// its user.
		if ((dirtyFlagsLocal & 0x3dL) != 0L) {

			UserBean user;

			if (followBean != null) {
				user = followBean.getUser();
			} else {
				user = null;
			}

			// Observes whichever user the bean now holds as field 0; with a null bean or user, the
			// previous registration is dropped.
			updateRegistration(0, user);

			if ((dirtyFlagsLocal & 0x25L) != 0L && user != null) {
				avatar = user.getAvatar();
				name = user.getName();
				intro = user.getIntro();
			} else {
				avatar = null;
				name = null;
				intro = null;
			}

			// 0x2d (bits 1, 4, 8 and 32) gates the follow background and the two visibility
			// toggles, so a change to property 11 alone skips them.
			long followDirty = dirtyFlagsLocal & 0x2dL;

			if (followDirty != 0L) {

				if (user != null) {
					follow = user.getFollow();
				} else {
					follow = false;
				}

				if (followDirty != 0L) {
					dirtyFlagsLocal |= follow ? 128L : 64L;
				}

				// Followed users get mine_followed_bg and others get mine_follow_bg; notFollow is
				// the inverse flag used for the second state view below.
				followBackground = follow
						? AppCompatResources.getDrawable(mListRoot.getContext(), R.drawable.mine_followed_bg)
						: AppCompatResources.getDrawable(mListRoot.getContext(), R.drawable.mine_follow_bg);

				notFollow = !follow;

			} else {
				followBackground = null;
				follow = false;
				notFollow = false;
			}

			// 0x35 (bits 1, 4, 16 and 32) gates the label. For example, followType 2 gives 互相关注,
			// while 1, or a null user read as 0, gives 已关注.
			long followTypeDirty = dirtyFlagsLocal & 0x35L;

			if (followTypeDirty != 0L) {

				// follow type 2 means both users follow each other
				int mutual;

				if ((user != null ? user.getFollowType() : 0) == 2) {
					mutual = 1;
				} else {
					mutual = 0;
				}

				if (followTypeDirty != 0L) {
					dirtyFlagsLocal |= mutual != 0 ? 512L : 256L;
				}

				followTypeText = mutual != 0 ? "互相关注" : "已关注";

			}

		} else {
			intro = null;
			followTypeText = null;
			name = null;
			avatar = null;
			notFollow = false;
			followBackground = null;
			follow = false;
		}

		if ((dirtyFlagsLocal & 0x22L) != 0L) {

			ImageLoader.clearImage(this.mainView, followedStateGet);

		}

		if ((dirtyFlagsLocal & 0x25L) != 0L) {

			// Avatar, intro and name refresh together under 0x25 (bits 1, 4 and 32); a null user
			// passes null to each.
			ImageLoader.loadImage(this.mainView, avatar, null, 0, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);

			TextViewBindingAdapter.setText(this.mactionLayout, intro);

			TextViewBindingAdapter.setText(this.msortText, name);

		}

		if ((dirtyFlagsLocal & 0x2dL) != 0L) {

			this.mListRoot.setBackground(followBackground);

			ViewBindAdapter.setVisibilityState(this.mstateText, follow, false);

			ViewBindAdapter.setVisibilityState(this.mtopnav, notFollow, false);

		}

		if ((dirtyFlagsLocal & 0x20L) != 0L) {

			// The callbacks are final, so they are attached only on the full rebind marked by bit
			// 32.
			ViewBindAdapter.setThrottleClick(this.mListRoot, this.mCallback);

			ViewBindAdapter.setThrottleClick(this.mbottombox, this.mCallback2);

		}

		if ((dirtyFlagsLocal & 0x35L) != 0L) {

			TextViewBindingAdapter.setText(this.mtopnav, followTypeText);

		}

	}

}
