/*
 * Binds a LetterBean to fav and like counters and a share icon. setLetter registers the bean so
 * its property changes arrive in onFieldChange as dirty bits, and executeBindings pushes formatted
 * counts and selected states into the two TextViews. Clicks on fav, like and the icon go through
 * IndexClickListener instances back into onItemClick, which hands the current letter to
 * LetterActions. Click listeners and state drawables are installed only on a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.image.TextStyles;
import app.ui.click.LetterActions;
import app.ui.click.TimeFormatter;
import app.ui.click.index.IndexClickListener;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class LetterBindingImpl extends LetterBinding implements IndexClickListener.Callback {

    public final FrameLayout container;
    public final ImageView icon;
    public final View.OnClickListener likeListener;
    public final View.OnClickListener iconListener;
    public final View.OnClickListener favListener;
    /**
     * Bit 1 whole letter, 2/4/8/16 for fieldIds 16/15/9/8, 32 full rebind; 32 is in every mask,
     * e.g. 49 = 32 + 16 + 1 drives the fav state.
     */
    public long dirtyFlags = -1L;

    public LetterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LetterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is favView and slot 1 likeView; the one local field slot holds the registered
        // LetterBean.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
        this.favView.setTag(null);
        this.likeView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Indices 1, 2 and 3 match the cases in onItemClick: fav, like and the icon's share.
        this.likeListener = new IndexClickListener(this, 2);
        this.iconListener = new IndexClickListener(this, 3);
        this.favListener = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the letter, is observed; fieldId 0 dirties every letter-based
        // output, while 8, 9, 15 or 16 each dirty just one of the four.
        if (localFieldId != 0) {
            return false;
        } else {
            LetterBean bean = (LetterBean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            } else if (fieldId == 16) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return true;
            } else if (fieldId == 15) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }

                return true;
            } else if (fieldId == 9) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }

                return true;
            } else if (fieldId == 8) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Reads the letter at click time, so a click acts on whichever letter is bound then, null
        // if setLetter hasn't run.
        switch (index) {
            case 1:
                LetterActions.favClick(letter);
                break;

            case 2:
                LetterActions.likeClick(this.letter);
                break;

            case 3:
                LetterBean letter = this.letter;
                LetterActions.Companion.share(view, letter);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is present in every mask in executeBindings, so all views update.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setLetter((LetterBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLetter(LetterBean letter) {
        // Registering before assigning moves observation from the old bean to the new one, so the
        // old bean's later changes no longer reach onFieldChange.
        this.updateRegistration(0, letter);
        this.letter = letter;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String favNum;
        boolean liked;
        String likeNum;
        boolean fav;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LetterBean localLetter = this.letter;
        String likeNumText = null;
        boolean like = false;
        boolean fav1 = false;
        boolean likeText = false;
        fav = false;
        // 63 covers every bit; a null letter yields false states and counts formatted from 0.
        if ((63L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (localLetter != null) {
                    fav1 = localLetter.getFav();
                } else {
                    fav1 = false;
                }
            }

            if ((dirtyFlags & 37L) != 0L) {
                if (localLetter != null) {
                    likeText = localLetter.getLike();
                } else {
                    likeText = false;
                }
            }

            if ((dirtyFlags & 35L) != 0L) {
                // 35 = 32 + 2 + 1: full rebind, new letter, or a fieldId 16 change.
                likeNum = TimeFormatter.formatNumber(localLetter != null ? localLetter.getLikeNum() : 0);
            } else {
                likeNum = null;
            }

            if ((dirtyFlags & 41L) != 0L) {
                likeNumText = TimeFormatter.formatNumber(localLetter != null ? localLetter.getFavNum() : 0);
            }

            // liked carries getFav() to favView and fav carries getLike() to likeView.
            like = likeText;
            favNum = likeNumText;
            liked = fav1;
            fav = like;
        } else {
            // Every mask below is a subset of 63, so with none of these bits set no guarded write
            // runs and these defaults are never shown.
            liked = false;
            likeNum = null;
            favNum = likeNumText;
        }

        if ((41L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.favView, favNum);
        }

        // Click throttling and the normal/selected drawable pairs don't depend on the letter, so
        // they are set only on a full rebind.
        if ((32L & dirtyFlags) != 0L) {
            ViewBindAdapter.setThrottleClick(this.favView, this.favListener);

            TextView favView = this.favView;
            TextStyles.setCompoundDrawableStates(favView, 0, AppCompatResources.getDrawable(favView.getContext(), R.drawable.common_fav), null, null, AppCompatResources.getDrawable(this.favView.getContext(), R.drawable.common_fav_on), null);

            ViewBindAdapter.setThrottleClick(this.likeView, this.likeListener);

            TextView likeView = this.likeView;
            TextStyles.setCompoundDrawableStates(likeView, 0, AppCompatResources.getDrawable(likeView.getContext(), R.drawable.common_like), null, null, AppCompatResources.getDrawable(this.likeView.getContext(), R.drawable.common_like_on), null);

            ViewBindAdapter.setThrottleClick(this.icon, this.iconListener);
        }

        // 49 = 32 + 16 + 1, so a fieldId 8 change reaches only this write.
        if ((dirtyFlags & 49L) != 0L) {
            this.favView.setSelected(liked);
        }

        if ((dirtyFlags & 35L) != 0L) {
            TextViewBindingAdapter.setText(this.likeView, likeNum);
        }

        // 37 = 32 + 4 + 1, so a fieldId 15 change reaches only this write.
        if ((dirtyFlags & 37L) != 0L) {
            this.likeView.setSelected(fav);
        }
    }
}
