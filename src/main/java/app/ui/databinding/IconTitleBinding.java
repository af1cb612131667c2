/*
 * Binds an icon-and-title row. Each setter stores its value, sets its own dirty bit and requests a
 * rebind, and executeBindings consumes the bits to update only the matching view. Bit 1 is the
 * icon, bit 2 the title, bit 4 the subtitle and bit 8 a full refresh. The values are plain fields,
 * so onFieldChange never reports a change.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import love.freebook.reader.R;

public class IconTitleBinding extends IconTitleBaseBinding {
    public long mDirtyFlags;
    public final RelativeLayout layoutRoot;

    public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, 2 the title and 3 the subtitle, with zero local observable fields.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable drawable = this.icon;
        String str = this.title;
        String str2 = this.subtitle;
        // Each mask pairs one setter's bit with bit 8: 10 for the title, 12 for the subtitle and 9
        // for the icon. Example: after setTitle alone the flags are 2, so only the title text is
        // rebound; after invalidateAll they are 8 and all three views are set.
        long j = 10 & dirtyFlags;
        long j2 = 12 & dirtyFlags;
        long j3 = 9 & dirtyFlags;
        if (j3 != 0) {
            this.iconView.setImageDrawable(drawable);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing any pending bits is enough here, because bit 8 falls inside every mask
            // read in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 13, 28 and 29 go through the public setters, so the dirty-bit and notification steps
        // stay in one place; any other id returns false.
        if (13 == variableId) {
            setIcon((Drawable) variable);
        } else if (28 == variableId) {
            setTitle((String) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
