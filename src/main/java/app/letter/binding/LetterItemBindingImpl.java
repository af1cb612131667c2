/*
 * Binds a LetterBean to a row of like and fav counters, sets each counter's selected state, and
 * marks the row hidden when there is no bean. setLetterBean registers the bean so that its
 * property changes reach onFieldChange, which turns each property id into a dirty bit.
 * executeBindings then recomputes only the texts and states that those bits select. Clicks on the
 * two counters go through ClickListener back into onItemClick, which forwards the current bean to
 * LetterActions. Click handlers, drawables and backgrounds are applied only on a full rebind.
 */
package app.letter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.LetterActions;
import app.ui.click.TimeFormatter;
import app.image.TextStyles;
import app.letter.click.ClickListener;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.letter.R;

public class LetterItemBindingImpl extends LetterItemBinding implements ClickListener.ItemClickCallback {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    public final View.OnClickListener likeClickListener;

    public final View.OnClickListener favClickListener;

    /**
     * Bits: 1 bean replaced or all properties changed, 2 like count, 4 like state, 8 fav count, 16
     * fav state, 32 full rebind set by invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.arrow, 4);
    }

    public LetterItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private LetterItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Binding order: 0 root layout, 1 label, 2 like text, 3 fav text, 4 arrow. The single
        // observed slot holds the bean.
        super(bindingComponent, view, 1, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4]);
        this.favText.setTag(null);
        this.likeText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 marks like clicks and source id 2 marks fav clicks. onItemClick dispatches
        // on these same ids.
        this.likeClickListener = new ClickListener(this, 1);
        this.favClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LetterBean letterBean = (LetterBean) obj;
        // Each known property id sets one bit. For example, field id 16 sets bit 2, which is only
        // in masks 63 and 35, so only the like count text is set again. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies inside every mask used in executeBindings, so a full rebind recomputes
            // every view and also repeats the static styling.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (6 != variableId) {
            return false;
        }
        setLetterBean((LetterBean) obj);
        return true;
    }

    @Override
    public void setLetterBean(LetterBean letterBean) {
        // Registering before the field is stored swaps the observed object: the old bean stops
        // reporting changes and the new one reports into slot 0. A null bean only unregisters the
        // old one.
        updateRegistration(0, letterBean);
        this.letterBean = letterBean;
        synchronized (this) {
            // Bit 1 is in every mask except the styling mask 32, so a new bean refreshes all
            // counts, states and visibility but not the styling.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids other than 1 and 2 are ignored. The bean passed on is null until one has been
        // set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LetterActions.favClick(this.letterBean);
            }
        } else {
            LetterActions.likeClick(this.letterBean);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        boolean favSelected;
        boolean likeSelected;
        boolean hidden;
        String favCount;
        String likeCount;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LetterBean letterBean = this.letterBean;
        if ((63 & dirty) != 0) {
            favSelected = ((dirty & 49) == 0 || letterBean == null) ? false : letterBean.getFav();
            // Counts fall back to 0 without a bean, so a missing bean shows the result of
            // formatNumber(0) rather than null text.
            likeCount = (dirty & 35) != 0 ? TimeFormatter.formatNumber(letterBean != null ? letterBean.getLikeNum() : 0) : null;
            if ((dirty & 37) == 0 || letterBean == null) {
                likeSelected = false;
            } else {
                likeSelected = letterBean.getLike();
            }
            // hidden is true only when mask 33 is dirty and there is no bean. Example: the
            // constructor's invalidateAll before any bean gives dirty 32, so hidden is true.
            if ((dirty & 33) == 0 || letterBean != null) {
                hidden = false;
            } else {
                hidden = true;
            }
            if ((dirty & 41) != 0) {
                favCount = TimeFormatter.formatNumber(letterBean != null ? letterBean.getFavNum() : 0);
            } else {
                favCount = null;
            }
        } else {
            favCount = null;
            likeCount = null;
            favSelected = false;
            hidden = false;
            likeSelected = false;
        }
        if ((41 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.favText, favCount);
        }
        if ((32 & dirty) != 0) {
            // This block runs only on a full rebind. It sets throttled click handlers, the normal
            // and on-state drawables for both counters, and fixed backgrounds for the row and the
            // label.
            ViewBindAdapter.setThrottleClick(this.favText, this.favClickListener);
            TextStyles.setCompoundDrawableStates(this.favText, 0, AppCompatResources.getDrawable(this.favText.getContext(), R.drawable.common_fav), null, null, AppCompatResources.getDrawable(this.favText.getContext(), R.drawable.common_fav_on), null);
            ViewBindAdapter.setThrottleClick(this.likeText, this.likeClickListener);
            TextStyles.setCompoundDrawableStates(this.likeText, 0, AppCompatResources.getDrawable(this.likeText.getContext(), R.drawable.common_like), null, null, AppCompatResources.getDrawable(this.likeText.getContext(), R.drawable.common_like_on), null);
            ViewBindAdapter.setViewBackground(this.rootLayout, -1118482, null, null, 1.0f, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindAdapter.setViewBackground(this.labelText, null, null, null, 0.0f, -657931, null, null, 17.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((49 & dirty) != 0) {
            this.favText.setSelected(favSelected);
        }
        if ((35 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.likeText, likeCount);
        }
        if ((37 & dirty) != 0) {
            this.likeText.setSelected(likeSelected);
        }
        if ((dirty & 33) != 0) {
            // hidden is passed to setVisibilityState whenever the bean was replaced or everything
            // was invalidated.
            ViewBindAdapter.setVisibilityState(this.rootLayout, hidden, false);
        }
    }
}
