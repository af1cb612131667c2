/*
 * Binds the user card: it shows the counts, name, intro and avatar of a MineUserBean's nested
 * user, switches the follow styling, and sends taps on vipLayout to UserActions.followClick. Three
 * observable slots are watched: 0 for the bean's isMine flag, 1 for the followed variable and 2
 * for the nested UserBean. setVariable and the field callbacks set bits in mDirtyFlags under the
 * lock. executeBindings clears the mask and uses combined masks, so each group of views is
 * refreshed only when one of its inputs changed. The bits are 0x1 isMine, 0x2 followed, 0x4 whole
 * user, 0x8 user variable, 0x10 and 0x20 UserBean property ids 10 and 11, and 0x40 full rebind.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.image.ImageLoader;
import mine.listener.PositionClickListener;
import app.ui.click.TimeFormatter;
import app.ui.click.UserActions;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineUserBean;
import love.freebook.mine.R;

public class MineUserCardBindingImpl extends MineUserInfoBinding implements PositionClickListener.OnPositionClick {

    /**
     * Maps view ids without a binding expression to slots 11 to 13 of the 14-entry array; slots 0
     * to 10 are the root and tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moreLayout, 11);
        sViewsWithIds.put(R.id.moreText, 12);
        sViewsWithIds.put(R.id.followIcon, 13);
    }

    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor and attached to vipLayout only on a full rebind.
     */
    public final View.OnClickListener mCallback25;

    public MineUserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MineUserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the isMine, followed and nested-user registrations.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (HolderImageView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (View) bindings[13]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[12]
                );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.followText.setTag(null);
        this.levelText.setTag(null);
        this.idText.setTag(null);
        this.vipLayout.setTag(null);
        this.signatureText.setTag(null);
        this.bioText.setTag(null);
        this.genderImage.setTag(null);
        this.tagText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first pass, which carries 0x40, has a listener to
        // attach.
        mCallback25 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces pending bits with 0x40. That bit is inside every mask
                // executeBindings checks (0x42, 0x7d, 0x49, 0x7c, 0x4c, 0x5c, 0x6c, 0x40).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the followed flag. It is registered in slot 1 right away, so later flips of its
        // value reach onChangeFollowed.
        if (22 == variableId) {
            ObservableBoolean Followed = (ObservableBoolean) variable;
            updateRegistration(1, Followed);
            this.mFollowed = Followed;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else if (6 == variableId) {
            this.mUser = (MineUserBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // Dispatches by registration slot: 1 is followed, 2 is the nested user and 0 is isMine.
        switch (localFieldId) {
            case 1 :
                return onChangeFollowed((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeUser((UserBean) object, fieldId);
            case 0 :
                return onChangeUserIsMine((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowed(ObservableBoolean Followed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 is a change to the whole UserBean. Ids 10 and 11 get their own bits, so only the
     * follow views (0x10) or the follow-type label (0x20) rebind.
     */
    private boolean onChangeUser(UserBean User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIsMine(ObservableBoolean UserIsMine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean followed = mFollowed;
        MineUserBean user = mUser;
        int userUserLikedCount = 0;
        boolean followedGet = false;
        boolean userIsMineGet = false;
        String userAvatar = null;
        String userUserIntro = null;
        String userUserName = null;
        String userUserLikedCountFormat = null;
        String userUserFollowCountFormat = null;
        String userUserFavedCountFormat = null;
        Drawable vipLayoutBackground = null;
        boolean userUserFollow = false;
        boolean userUserNotFollow = false;
        String userFollowTypeLabel = null;

        // 0x42 means the followed variable changed or a full rebind is running.
        if ((dirtyFlags & 0x42L) != 0 && followed != null) {
            // read followed.get()
            followedGet = followed.get();
        }
        // 0x7d is every bit except 0x2, that is, any change that reaches the user bean.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x49 means isMine changed, a new user variable was set, or a full rebind is running.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableBoolean userIsMine = null;
                if (user != null) {
                    // read user.isMine()
                    userIsMine = user.isMine();
                }
                // Re-pointing slot 0 keeps the listener on the current bean's isMine; a null user
                // clears it.
                updateRegistration(0, userIsMine);
                if (userIsMine != null) {
                    userIsMineGet = userIsMine.get();
                }
            }
            // 0x7c covers the nested user and its property changes 10 and 11, plus a new user
            // variable and a full rebind.
            if ((dirtyFlags & 0x7cL) != 0) {
                UserBean userUser = null;
                if (user != null) {
                    // read user.user
                    userUser = user.getUser();
                }
                updateRegistration(2, userUser);
                // 0x4c: the counts, texts and avatar need a whole-user change, a new user variable
                // or a full rebind; properties 10 and 11 alone do not refresh them.
                if ((dirtyFlags & 0x4cL) != 0) {
                    int userUserFollowCount = 0;
                    int userUserFavedCount = 0;
                    if (userUser != null) {
                        userUserLikedCount = userUser.getLikedCount();
                        userUserIntro = userUser.getUserIntro();
                        userUserFollowCount = userUser.getFollowCount();
                        userAvatar = userUser.getAvatar();
                        userUserName = userUser.getName();
                        userUserFavedCount = userUser.getFavedCount();
                    }
                    // With no nested user the counts stay 0 and are formatted from 0, while the
                    // intro, avatar and name stay null.
                    userUserLikedCountFormat = TimeFormatter.formatNumber(userUserLikedCount, true);
                    userUserFollowCountFormat = TimeFormatter.formatNumber(userUserFollowCount, true);
                    userUserFavedCountFormat = TimeFormatter.formatNumber(userUserFavedCount, true);
                }
                // 0x5c adds property 10, so a change to that property repaints the follow
                // background and the two visibility states.
                if ((dirtyFlags & 0x5cL) != 0) {
                    if (userUser != null) {
                        // read user.user.follow
                        userUserFollow = userUser.getFollow();
                    }
                    if (userUserFollow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // Example: follow is true → followed background, signatureText state true,
                    // bioText state false. follow is false or there is no nested user → the other
                    // background and the reverse states.
                    vipLayoutBackground = AppCompatResources.getDrawable(this.vipLayout.getContext(), userUserFollow ? R.drawable.mine_card_followed_bg : R.drawable.mine_card_follow_bg);
                    userUserNotFollow = !userUserFollow;
                }
                // 0x6c adds property 11, which drives only the follow-type label.
                if ((dirtyFlags & 0x6cL) != 0) {
                    // read user.user.followType == 1
                    boolean userUserFollowTypeInt1 = (userUser != null ? userUser.getFollowType() : 0) == 1;
                    if (userUserFollowTypeInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    userFollowTypeLabel = userUserFollowTypeInt1 ? "已关注" : "互相关注";
                }
            }
        }
        // The clear runs first, so when one pass carries both 0x42 and 0x4c bits, the avatar load
        // below runs after the clear on the same image views.
        if ((dirtyFlags & 0x42L) != 0) {
            ImageLoader.clearImage(this.avatarImage, followedGet);
            ImageLoader.clearImage(this.genderImage, followedGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            ImageLoader.loadImage(this.avatarImage, userAvatar, null, 0, 25.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
            TextViewBindingAdapter.setText(this.followText, userUserFavedCountFormat);
            TextViewBindingAdapter.setText(this.levelText, userUserIntro);
            TextViewBindingAdapter.setText(this.idText, userUserFollowCountFormat);
            ImageLoader.loadImage(this.genderImage, userAvatar, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, true);
            TextViewBindingAdapter.setText(this.tagText, userUserLikedCountFormat);
            TextViewBindingAdapter.setText(this.nameText, userUserName);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            this.vipLayout.setBackground(vipLayoutBackground);
            ViewBindAdapter.setVisibilityState(this.signatureText, userUserFollow, false);
            ViewBindAdapter.setVisibilityState(this.bioText, userUserNotFollow, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            ViewBindAdapter.setThrottleClick(this.vipLayout, this.mCallback25);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Driven by isMine; with a null bean or null flag the value passed is false.
            ViewBindAdapter.setVisibilityState(this.vipLayout, userIsMineGet, false);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // Runs after the 0x5c block, so in a pass carrying both bits bioText first gets its
            // visibility state and then its label.
            TextViewBindingAdapter.setText(this.bioText, userFollowTypeLabel);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads mUser at tap time, so the click acts on the current bean; with no bean nothing
        // happens. sourceId is not read.
        MineUserBean user = mUser;
        boolean userJavaLangObjectNull = (user) != (null);
        if(userJavaLangObjectNull) {
            UserActions.followClick(callbackArg_0, user.getUser());
        }
    }
}
