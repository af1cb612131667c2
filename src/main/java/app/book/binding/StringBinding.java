/*
 * Binds a title string and a subtitle string to two text views. setTitle and setSubtitle store the
 * value, set bit 0x2 or 0x1, notify property id 27 or 20 and request a rebind, while invalidateAll
 * sets 0x4. executeBindings takes a snapshot of the flags under the lock, clears them and writes
 * each text only when its own bit or the full-rebind bit is set.
 */
package app.book.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.binding.adapter.ViewBindAdapter;

import app.image.TextStyles;
import love.freebook.reader.R;

public class StringBinding extends BaseStringBinding {

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public StringBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The superclass takes the subtitle first, so slot 2 becomes subtitleView and slot 1
        // becomes titleView.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        this.subtitleView.setTag(null);
        this.titleView.setTag(null);

        root.setTag(love.freebook.book.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable ids 27 and 20 are routed through the public setters, so both entry points
            // mark the same bits. Any other id returns false.
            if (27 == variableId) {
                setTitle((String) variable);
            }
            else if (20 == variableId) {
                setSubtitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Subtitle = mSubtitle;
        String Title = mTitle;

        // Mask 0x5 means subtitle set or full rebind, and the title block's mask 0x6 means title
        // set or full rebind. For example, after setSubtitle alone the flags are 0x1, so this
        // block runs and the title block does not.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }

        // The styling uses no variable and runs only on a full rebind, such as the one the
        // constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindAdapter.setViewBackground(this.subtitleView, null, null, null, 0.0f, 0,
                    ViewDataBinding.getColorFromResource(this.subtitleView, R.color.common_accent), null, 7.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextStyles.setTextColorStates(this.subtitleView, -10066330, null, null, ViewDataBinding.getColorFromResource(this.subtitleView, R.color.white), null);
            TextStyles.setTextColorStates(this.titleView, -10066330, null, null, -13421773, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
    }
}
