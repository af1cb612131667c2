/*
 * Binds one list row whose entry holds a user, a letter and a creation time: it shows the user's
 * avatar and name, a relative time, and the letter's title and content, and routes four click
 * sources to user and letter actions. Setters and observable callbacks OR bits into mDirtyFlags
 * under the lock and request a rebind; executeBindings snapshots and clears them and updates only
 * the views whose masks match. The user and letter are observed in slots 0 and 2, re-registered on
 * each pass that reads them, and the image-cleared flag in slot 1, registered when it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

import app.ui.click.LetterActions;
import app.ui.click.TimeFormatter;
import app.ui.click.UserActions;
import app.image.ImageLoader;
import mine.listener.PositionClickListener;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineGetLikeBean;
import love.freebook.reader.R;

public class MineLetterItemBinding extends MineLetterItemBindingBase implements PositionClickListener.OnPositionClick {
    /**
     * Lets mapBindings place the mineLikeContent view at index 7 by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 user, 2 image cleared, 4 letter, 8 view model, 16 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Outer view at index 0, held in this class rather than in the base.
     */
    public final ShadowLayout shadowLayout;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;

    static {
        sViewsWithIds.put(R.id.mineLikeContent, 7);
    }

    public MineLetterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: indexes 0 to 6 are the tagged views and 7 comes from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MineLetterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives slots 0 user, 1 image-cleared flag, 2 letter; index 7 goes to
        // the base as the content layout.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[3], (HolderImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[7]);
        rootLayout.setTag((Object) null);
        contentText.setTag((Object) null);
        titleText.setTag((Object) null);
        timeText.setTag((Object) null);
        avatarImage.setTag((Object) null);
        nameText.setTag((Object) null);

        shadowLayout = (ShadowLayout) bindings[0];
        shadowLayout.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);

        // Source ids match onItemClick: 4 for the whole row, 1 avatar, 3 time, 2 name.
        mCallback14 = new PositionClickListener(this, 4);
        mCallback15 = new PositionClickListener(this, 1);
        mCallback16 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean clearFlag = this.imageCleared;
        MineGetLikeBean likeBean = this.viewModel;
        // Mask 0x12 is bit 2 or the full-rebind bit 16; the flag is read only then and is false
        // when unset.
        long clearDirty = dirtyFlags & 0x12L;
        boolean safeClear = clearDirty != 0L && clearFlag != null ? clearFlag.get() : false;
        String letterTitle = null;
        String letterContent;
        boolean noTitle;
        String userName;
        String avatarUrl;
        String timeString;
        // Mask 0x1d joins every bit that needs the view model (1 user, 4 letter, 8 view model, 16
        // full). Each inner branch checks its own mask: a letter change sets 4, and 4 & 0x19 and 4
        // & 0x18 are 0 while 4 & 0x1c is 4, so only the letter is re-read.
        if ((dirtyFlags & 0x1dL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                UserBean userBean = likeBean != null ? likeBean.getUser() : null;
                // Moving slot 0 to the current user drops the previous one when the view model is
                // replaced; a null user stops observation.
                updateRegistration(0, userBean);

                if (userBean != null) {
                    avatarUrl = userBean.getAvatar();
                    userName = userBean.getName();
                } else {
                    userName = null;
                    avatarUrl = null;
                }
            } else {
                userName = null;
                avatarUrl = null;
            }

            if ((dirtyFlags & 0x18L) != 0L) {
                // A null view model formats time 0 instead of failing.
                timeString = TimeFormatter.formatRelativeTime(likeBean != null ? likeBean.getCreate_time() : 0L);
            } else {
                timeString = null;
            }

            if ((dirtyFlags & 0x1cL) != 0L) {
                LetterBean letterBean = likeBean != null ? likeBean.getLetter() : null;
                // Slot 2 follows the current letter the same way slot 0 follows the user.
                updateRegistration(2, letterBean);

                if (letterBean != null) {
                    letterContent = letterBean.getContent();
                    letterTitle = letterBean.getTitle();
                } else {
                    letterContent = null;
                }

                // A missing letter and a letter without a title both leave letterTitle null and
                // set noTitle, which drives titleText's visibility state below.
                noTitle = letterTitle == null;
            } else {
                letterContent = null;
                letterTitle = null;
                noTitle = false;
            }
        } else {
            letterContent = null;
            letterTitle = null;
            timeString = null;
            avatarUrl = null;
            userName = null;
            noTitle = false;
        }
        // Listeners are bound only on a full rebind since they are fixed at construction.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindAdapter.setThrottleClick(this.rootLayout, this.mCallback14);
            ViewBindAdapter.setThrottleClick(this.timeText, this.mCallback16);
            ViewBindAdapter.setThrottleClick(this.avatarImage, this.mCallback15);
            ViewBindAdapter.setThrottleClick(this.nameText, this.mCallback17);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, letterContent);
            TextViewBindingAdapter.setText(this.titleText, letterTitle);
            ViewBindAdapter.setVisibilityState(this.titleText, noTitle, false);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
        // Runs before the avatar load below, so in a pass with both bit 2 and a user bit set, the
        // load comes after the clear call.
        if (clearDirty != 0L) {
            ImageLoader.clearImage(this.avatarImage, safeClear);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Bits 1, 8 or 16 reach here, so a letter change alone never reloads the avatar.
            ImageLoader.loadImage(this.avatarImage, avatarUrl, null, 0, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 16 is in every mask of executeBindings, so setting it alone redraws everything.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; each handler accepts only field id
        // 0 and sets the bit of its slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUser((UserBean) object, fieldId);
            case 1:
                return onChangeViewModelImageCleared((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelLetter((LetterBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUser(UserBean user, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelImageCleared(ObservableBoolean imageCleared, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelLetter(LetterBean letter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 is the image-cleared flag, registered in slot 1 so its changes reach
        // onFieldChange. Id 6 is the view model, not observed itself; bit 8 makes the next pass
        // re-read user, letter and time. Other ids return false.
        if (22 == variableId) {
            ObservableBoolean cleared = (ObservableBoolean) variable;
            updateRegistration(1, cleared);
            this.imageCleared = cleared;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (6 == variableId) {
            this.viewModel = (MineGetLikeBean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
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
        // Avatar (1), name (2) and time (3) all open the user's page; the row (4) opens the
        // letter. With no view model set, clicks do nothing.
        switch (sourceId) {
            case 1:
                MineGetLikeBean mineGetLikeBean2 = this.viewModel;
                if (mineGetLikeBean2 != null) {
                    UserActions.Companion.openUserPage(mineGetLikeBean2.getUser());
                }
                return;
            case 2:
                MineGetLikeBean mineGetLikeBean3 = this.viewModel;
                if (mineGetLikeBean3 != null) {
                    UserActions.Companion.openUserPage(mineGetLikeBean3.getUser());
                }
                return;
            case 3:
                MineGetLikeBean mineGetLikeBean4 = this.viewModel;
                if (mineGetLikeBean4 != null) {
                    UserActions.Companion.openUserPage(mineGetLikeBean4.getUser());
                }
                return;
            case 4:
                MineGetLikeBean mineGetLikeBean = this.viewModel;
                if (mineGetLikeBean != null) {
                    LetterActions.openLetter(mineGetLikeBean.getLetter());
                }
                return;
            default:
                return;
        }
    }
}
