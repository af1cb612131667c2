/*
 * Binds a count row. setVariable with id 6 hands an ObservableInt to U, which registers it under
 * local field 0, stores it, sets bit 1 and schedules a rebind. executeBindings then turns the int
 * into a prefixed label and sets the hint view's visibility state. Bit 1 marks a change of the
 * count or of its holder, and bit 2 is the full refresh set by invalidateAll.
 */
package app.letter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.click.TimeFormatter;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class CountItemBinding extends LetterBindingBase {

    public long dirtyFlags;

    public final LinearLayoutCompat container;

    public final TextView countView;

    public final TextView hintView;

    /**
     * Three slots are used: the container at 0, the count text at 1 and the hint at 2, with no
     * included layouts and no id-only views.
     */
    public CountItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        super(dataBindingComponent, view, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.hintView = (TextView) bindings[2];
        this.hintView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only the registered ObservableInt (local field 0) with a whole-value change (fieldId 0)
        // marks the row dirty.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 != variableId) {
            return false;
        }
        U(variable);
        return true;
    }

    /**
     * updateRegistration moves the listener from any previous ObservableInt to this one, so set()
     * on the new holder rebinds the row; passing null only unregisters.
     */
    private void U(Object variable) {
        updateRegistration(0, (ObservableInt) variable);
        this.observableTitle = (ObservableInt) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableInt observableInt = this.observableTitle;
        boolean hasCount = false;
        String countText = null;
        // Mask 3 is a count change or a full refresh.
        long countDirty = dirty & 3;
        if (countDirty != 0) {
            // A null holder counts as zero.
            int count = observableInt != null ? observableInt.get() : 0;
            if (count > 0) {
                hasCount = true;
            }
            String formattedCount = TimeFormatter.formatNumber(count);
            if (countDirty != 0) {
                dirty |= hasCount ? 8L : 4L;
            }
            // The resource string is a prefix, and the formatted number is always appended. Count
            // 0 gives the none string followed by the formatted 0, and count 5 gives the count
            // string followed by the formatted 5. A negative count selects the none string, the
            // same as zero.
            countText = this.countView.getResources().getString(hasCount ? R.string.letter_comment_count : R.string.letter_comment_none) + formattedCount;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
            // The hint is hidden once there is a count.
            ViewBindAdapter.setVisibilityState(this.hintView, hasCount, false);
        }
    }
}
