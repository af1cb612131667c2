/*
 * Binds a single rating bar that is also the root view. setRatio stores the value and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings applies the rating and a visibility state when
 * either bit is set. There are no observed local fields, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.DataBindingComponent;

import love.freebook.common.R;
import love.freebook.core.binding.adapter.ViewBindAdapter;

import per.wsj.library.AndRatingBar;

public class RatingBarBinding extends RatioBinding {
    public final AndRatingBar ratingBar;
    public long dirtyFlags;

    public RatingBarBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, with no includes or id-mapped views, so the root rating bar lands in slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private RatingBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        ratingBar = (AndRatingBar) bindings[0];
        ratingBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object , int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A null for id 6 throws on unboxing; other ids return false.
            setRatio((Float) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setRatio(float ratio) {
        this.ratio = ratio;
        synchronized (this) {
            // ORed under the lock so a concurrent snapshot in executeBindings cannot lose the bit.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear atomically; a ratio set during the pass requests another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        float ratio = this.ratio;

        // 3 means ratio set (1) or full refresh (2).
        long ratioDirtyFlags = dirtyFlags & 3L;
        boolean ratioVisibleState = false;

        // Example: ratio 0f gives true and 3.5f gives false; -0f also compares equal to 0f here.
        if ((ratioDirtyFlags != 0L) && ratio == 0f) {
            ratioVisibleState = true;
        }

        if (ratioDirtyFlags != 0L) {
            RatingBarBindingAdapter.setRating(ratingBar, ratio);
           // The flag goes in as the third argument of setVisibilityState, after a fixed false.
           ViewBindAdapter.setVisibilityState(ratingBar,false,ratioVisibleState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the constructor's -1 with just bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
