/*
 * Binds a letter list item that shows the sender's avatar, name, relative time and a follow
 * button. setVariable stores the letter or the selection flag and registers each as an observable.
 * executeBindings then registers the letter's user as well, so a change at any of the three levels
 * sets dirty bits that pick out which views to refresh. Clicks on the avatar and name open the
 * user's page, and a click on the follow button runs the follow action; all go through
 * onItemClick, which reads the letter at click time.
 */
package app.letter.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;

import app.image.ImageLoader;
import app.letter.click.ClickListener;
import app.ui.click.TimeFormatter;
import app.ui.click.UserActions;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class LetterItemBinding2 extends LetterItemBaseBinding implements ClickListener.ItemClickCallback {

    /**
     * Bit 1 is a whole-object change on the user, 2 selection, 4 the letter, 8 and 16 two user
     * properties, and 32 a full refresh. Higher bits are set only inside executeBindings to record
     * which branch was taken.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener nameClickListener;
    public final View.OnClickListener userClickListener;


    public LetterItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Five slots are used: the root at 0, avatar at 1, follow button at 2, name at 3 and time
        // at 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    // The views are looked up first because the base constructor takes them.
    private LetterItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 3,
                (TextView) bindings[4],
                (HolderImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.timeText.setTag(null);

        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        root.setTag(null);

        this.avatarImage.setTag(null);
        this.followButton.setTag(null);
        this.nameText.setTag(null);


        view.setTag(R.id.dataBinding, this);
        // Each listener is tagged with the id that onItemClick switches on: 2 for the listener
        // attached to the follow button, 3 for the name and 1 for the avatar.
        this.avatarClickListener = new ClickListener(this, 2);
        this.nameClickListener = new ClickListener(this, 3);
        this.userClickListener = new ClickListener(this, 1);

        invalidateAll();
    }


    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the user registered in executeBindings; fields 1 and 2 are the
        // selection flag and the letter, both registered in setVariable.
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserBean) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLetter((LetterBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUser(UserBean user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 11) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLetter(LetterBean letter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean isSwitch;
        if (22 == variableId) {
            updateRegistration(1, (ObservableBoolean) obj);
            this.selected = (ObservableBoolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(22);
            requestRebind();
            isSwitch = true;
        } else if (6 == variableId) {
            // Because the letter is registered, a whole-object change on it sets bit 4 and
            // refreshes the time, avatar, name and follow state without another setVariable call.
            updateRegistration(2, (LetterBean) obj);
            this.letter = (LetterBean) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            requestRebind();
            isSwitch = true;
        } else {
            isSwitch = false;
        }
        return isSwitch;
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1:
            case 3:
                LetterBean letter = this.letter;
                // With a null letter the click does nothing.
                boolean hasLetter = letter != null;
                if (hasLetter) {
                    UserBean user = letter.getUser();
                    UserActions.Companion.openUserPage(user);
                    return;
                } else {
                    return;
                }
            case 2:
                LetterBean letter2 = this.letter;
                boolean hasLetter2 = letter2 != null;
                if (hasLetter2) {
                    UserActions.followClick(view, letter2.getUser());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean observableBoolean = this.selected;
        LetterBean letter = this.letter;
        // Mask 34 is selection or a full refresh; a null flag, or neither bit set, gives false.
        boolean isSelected = (dirty & 34) != 0 && observableBoolean != null ? observableBoolean.get() : false;
        String defaultText = null;
        UserBean user;
        boolean follow;
        Drawable background;
        int textColor;
        String timeText;
        String avatar;
        String name;
        // Mask 61 covers every bit that can change a letter- or user-derived value; a selection
        // change alone (bit 2) skips this block.
        if ((dirty & 61) != 0) {
            if (letter != null) {
                user = letter.getUser();
            } else {
                user = null;
            }
            // The user is read again on each pass and registered under local field 0, so replacing
            // the letter's user moves the listener to the new object.
            updateRegistration(0, user);
            // Avatar and name are read only under mask 37 (user, letter or full refresh). A
            // property-only change through bit 8 or 16 leaves them null, and they are not written
            // below.
            if ((dirty & 37) != 0 && user != null) {
                avatar = user.getAvatar();
                name = user.getName();
            } else {
                avatar = null;
                name = null;
            }
            if (user != null) {
                follow = user.getFollow();
            } else {
                follow = false;
            }
            if ((dirty & 45) != 0) {
                long styleFlag;
                if (follow) {
                    dirty |= 128;
                    styleFlag = 2048;
                } else {
                    dirty |= 64;
                    styleFlag = 1024;
                }
                dirty |= styleFlag;
            }
            if ((dirty & 61) != 0) {
                if (follow) {
                    dirty |= 8192;
                } else {
                    dirty |= 4096;
                }
            }
            if ((dirty & 45) != 0) {
                // A followed user gets the followed background with gray text; anyone else gets
                // the follow background with white text.
                background = follow ? AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.letter_followed_bg) : AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.letter_follow_bg);
                textColor = ViewDataBinding.getColorFromResource(this.followButton, follow ? R.color.common_text_gray : R.color.white);
            } else {
                background = null;
                textColor = 0;
            }
            if ((dirty & 36) != 0) {
                // A null letter is formatted as time 0.
                timeText = TimeFormatter.formatRelativeTime(letter != null ? letter.getTime() : 0L);
            } else {
                timeText = null;
            }
        } else {
            timeText = null;
            background = null;
            name = null;
            user = null;
            avatar = null;
            textColor = 0;
            follow = false;
        }
        // Bit 8192 is set only when the user is followed, so the followed label is looked up only
        // then.
        long followTypeDirty = 8192 & dirty;
        String followText;
        if (followTypeDirty != 0) {
            // Follow type 2 picks the mutual label; any other value, including a null user read as
            // 0, picks the plain followed label.
            boolean mutual = (user != null ? user.getFollowType() : 0) == 2;
            if (followTypeDirty != 0) {
                dirty |= mutual ? 512L : 256L;
            }
            followText = this.followButton.getResources().getString(mutual ? R.string.follow_mutual : R.string.follow_done);
        } else {
            followText = null;
        }
        long buttonTextDirty = dirty & 61;
        // Follow true with type 2 shows follow_mutual, follow true with type 1 shows follow_done,
        // and follow false shows follow_add.
        String buttonText = buttonTextDirty != 0 ? follow ? followText : this.followButton.getResources().getString(R.string.follow_add) : defaultText;
        if ((dirty & 36) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeText);
        }
        if ((dirty & 32) != 0) {
            // The listeners are final, so they are attached only on a full refresh.
            ViewBindAdapter.setThrottleClick(this.avatarImage, this.userClickListener);
            ViewBindAdapter.setThrottleClick(this.followButton, this.avatarClickListener);
            ViewBindAdapter.setThrottleClick(this.nameText, this.nameClickListener);
        }
        if ((dirty & 34) != 0) {
            // On a full refresh the avatar is cleared with the selection state before the reload
            // below in the same pass.
            ImageLoader.clearImage(this.avatarImage, isSelected);
        }
        if ((dirty & 37) != 0) {
            ImageLoader.loadImage(this.avatarImage, avatar, null, 0, 24.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirty & 45) != 0) {
            this.followButton.setBackground(background);
            this.followButton.setTextColor(textColor);
        }
        if (buttonTextDirty != 0) {
            TextViewBindingAdapter.setText(this.followButton, buttonText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 32, which every mask tested against the pending bits
            // contains, so the next pass redoes every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }
}
