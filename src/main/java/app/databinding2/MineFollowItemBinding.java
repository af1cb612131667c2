/*
 * Binds one row of a followed-user list. It reads the user out of a follow bean, shows avatar,
 * name and intro, picks a follow background and a follow-type label, and sends two click sources
 * to user actions. setVariable and the observable callbacks only OR bits into mDirtyFlags under
 * the object lock and request a rebind; executeBindings later snapshots and clears those bits and
 * touches only the views whose masks match. The user inside the bean is observed in slot 0,
 * registered again on each pass that reads it, and the followed flag in slot 1, registered when it
 * is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.click.UserActions;
import app.image.ImageLoader;
import mine.listener.PositionClickListener;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineFollowBean;
import love.freebook.reader.R;

public class MineFollowItemBinding extends FollowItemBinding implements PositionClickListener.OnPositionClick {
    // Dirty bits: 1 user, 2 followed, 4 follow bean, 8 user follow state, 16 user follow type, 32 full rebind
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;

    /**
     * mapBindings collects the layout's 7 bound views into an array indexed the way the private
     * constructor casts them; no include or id-only views are passed.
     */
    public MineFollowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private MineFollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the two observer slots: 0 for the user, 1 for the followed
        // flag.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[2], (TextView) bindings[6],
                (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[4], (HolderImageView) bindings[1]);
        // Each bound view's layout tag is cleared, then root is tagged with this binding so the
        // binding can be found from its root view.
        followLayout.setTag((Object) null);
        nameText.setTag((Object) null);
        cardLayout.setTag((Object) null);
        countText.setTag((Object) null);
        subtitleText.setTag((Object) null);
        titleText.setTag((Object) null);
        coverImage.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 come back as sourceId in onItemClick: 2 for the follow layout, 1 for the
        // whole card.
        mCallback8 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by another thread during this pass are
        // kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean collectedObservable = this.followed;
        MineFollowBean mineFollowBean = this.follow;
        // Read only when the followed flag changed (bit 2) or on a full rebind (bit 32);
        // otherwise, or with no flag set, it stays false.
        boolean collected = (dirtyFlags & 0x22L) != 0L && collectedObservable != null ? collectedObservable.get() : false;
        String concernType = null;
        String name;
        Drawable followBg;
        boolean isFollow;
        boolean uncollected;
        String avatar;
        String intro;
        // Mask 0x3d covers bits 1, 4, 8, 16 and 32, every bit that needs the user, so the user is
        // read once and shared by the text, follow-state and follow-type branches.
        if ((dirtyFlags & 0x3dL) != 0L) {
            UserBean author;
            if (mineFollowBean != null) {
                author = mineFollowBean.getUser();
            } else {
                author = null;
            }
            // Re-registering slot 0 moves the observer to the current bean's user, so after a new
            // bean (bit 4) the old user no longer triggers rebinds; a null user ends observation.
            updateRegistration(0, author);
            if ((dirtyFlags & 0x25L) != 0L && author != null) {
                avatar = author.getAvatar();
                name = author.getName();
                intro = author.getIntro();
            } else {
                avatar = null;
                name = null;
                intro = null;
            }
            // Mask 0x2d is bits 1, 4, 8 and 32. Example: a field-10 change sets bit 8; 8 & 0x2d is
            // 8, but 8 & 0x25 and 8 & 0x35 are 0, so only background and visibility are redone
            // while name, avatar and label stay.
            long followDirty = dirtyFlags & 0x2dL;
            if (followDirty != 0L) {
                if (author != null) {
                    isFollow = author.getFollow();
                } else {
                    isFollow = false;
                }
                if (followDirty != 0L) {
                    dirtyFlags |= isFollow ? 128L : 64L;
                }
                // A true follow flag picks the followed background; false, including a null
                // author, picks the plain one.
                followBg = AppCompatResources.getDrawable(followLayout.getContext(), isFollow ? R.drawable.mine_followed_bg : R.drawable.mine_follow_bg);
                uncollected = !isFollow;
            } else {
                followBg = null;
                uncollected = false;
                isFollow = false;
            }
            long followTypeDirty = dirtyFlags & 0x35L;
            if (followTypeDirty != 0L) {
                // Follow type 2 selects the first label; any other type, and 0 for a null author,
                // selects the second.
                boolean isMutual = (author != null ? author.getFollowType() : 0) == 2;
                if (followTypeDirty != 0L) {
                    dirtyFlags |= isMutual ? 512L : 256L;
                }
                concernType = isMutual ? "互相关注" : "已关注";
            }
        } else {
            intro = null;
            concernType = null;
            followBg = null;
            name = null;
            avatar = null;
            uncollected = false;
            isFollow = false;
        }
        if ((dirtyFlags & 0x2dL) != 0L) {
            followLayout.setBackground(followBg);
            ViewBindAdapter.setVisibilityState(this.subtitleText, isFollow, false);
            ViewBindAdapter.setVisibilityState(this.titleText, uncollected, false);
        }
        // Listeners are attached only on a full rebind because they are fixed at construction.
        if ((dirtyFlags & 0x20L) != 0L) {
            ViewBindAdapter.setThrottleClick(this.followLayout, this.mCallback8);
            ViewBindAdapter.setThrottleClick(this.cardLayout, this.mCallback9);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, intro);
            TextViewBindingAdapter.setText(this.countText, name);
            // Bits 1, 4 or 32 reach here, so the avatar is reloaded only when the user or the bean
            // changes.
            ImageLoader.loadImage(this.coverImage, avatar, null, 0, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
        }
        if ((dirtyFlags & 0x35L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, concernType);
        }
        // Only the followed flag or a full rebind reaches this call, with the flag value read at
        // the top of the pass.
        if ((dirtyFlags & 0x22L) != 0L) {
            ImageLoader.clearImage(this.coverImage, collected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: every mask in executeBindings includes bit 32, so this one
        // bit redraws everything.
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; false drops the change.
        switch (localFieldId) {
            case 0:
                return onChangeFollowFollow((UserBean) object, fieldId);
            case 1:
                return onChangeFollowFollowed((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1, redrawing everything derived from the user; id 10 sets bit 8 (follow
     * state) and id 11 bit 16 (follow type), so those changes redo only their own views; any other
     * id is ignored.
     */
    private boolean onChangeFollowFollow(UserBean user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only field id 0 is accepted; it sets bit 2 so the next pass re-reads the flag.
     */
    private boolean onChangeFollowFollowed(ObservableBoolean followed, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 is the followed flag, registered in slot 1 so its changes reach onFieldChange. Id
        // 6 is the bean, not observed itself; bit 4 makes the next pass re-read its user and move
        // slot 0. Other ids return false.
        if (22 == variableId) {
            ObservableBoolean followedValue = (ObservableBoolean) variable;
            updateRegistration(1, followedValue);
            this.followed = followedValue;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (6 == variableId) {
            this.follow = (MineFollowBean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 opens the user's page and source 2 runs the follow action with the clicked
        // view; with no bean set, a click does nothing.
        switch (sourceId) {
            case 1:
                MineFollowBean mineFollowBean = this.follow;
                if (mineFollowBean != null) {
                    UserActions.Companion.openUserPage(mineFollowBean.getUser());
                }
                return;
            case 2:
                MineFollowBean mineFollowBean2 = this.follow;
                if (mineFollowBean2 != null) {
                    UserActions.followClick(view, mineFollowBean2.getUser());
                }
                return;
            default:
                return;
        }
    }
}
