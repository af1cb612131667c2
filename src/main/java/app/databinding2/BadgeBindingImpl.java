/*
 * Binds an observable count to a badge layout. The zero test on the count sets the visibility
 * state of both labels, and the second label also shows the count as text. setVariable registers
 * the ObservableInt so its changes come back through onFieldChange. Every path sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * same lock before it touches the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.mine.R;

/**
 * 徽章
 */
public class BadgeBindingImpl extends BadgeBinding {

    /**
     * Maps the txBadge id to slot 3 of the array that mapBindings fills. Slots 0 to 2 hold the
     * container and the two labels, whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txBadge, 3);
    }

    /**
     * Bit 0x1 marks a count change and bit 0x2 a full invalidation. The starting value of -1 has
     * all bits set until invalidateAll in the constructor replaces it.
     */
    public long mDirtyFlags = -1;

    public BadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are requested because the views are indexed 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the count.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.container.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        // Storing this binding on the root lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Starts with full invalidation, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the registered count, is handled. Any other id falls through
                // to false.
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Only a whole-object change marks the count dirty. The true result reports that
                // the binding needs a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted. Any other id returns false and changes nothing.
        if (6 == variableId) {
            ObservableInt Count = (ObservableInt) variable;
            // Registration moves the observer to the new ObservableInt before the field is stored,
            // so later set calls on it reach onFieldChange. A null value only drops the old
            // registration.
            updateRegistration(0, Count);
            this.mCount = Count;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the view updates
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt Count = mCount;
        boolean CountInt0 = false;
        String CountIntString = null;
        int count = 0;

        // Mask 0x3 covers the count bit and the invalidation bit, so either one causes a re-read.
        // Example: a count of 5 gives CountInt0 false and text "5". A null observable reads as 0,
        // giving true and "0".
        if ((dirtyFlags & 0x3L) != 0) {
            // read count.get()
            count = Count != null ? Count.get() : 0;
            // read count.get() == 0
            CountInt0 = (count) == (0);
            // read String.valueOf(count.get())
            CountIntString = String.valueOf(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both labels take their visibility state from the same zero test.
            ViewBindAdapter.setVisibilityState(this.firstLabel, CountInt0, false);
            TextViewBindingAdapter.setText(this.secondLabel, CountIntString);
            ViewBindAdapter.setVisibilityState(this.secondLabel, CountInt0, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits with 0x2, which the 0x3 mask in
            // executeBindings includes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
