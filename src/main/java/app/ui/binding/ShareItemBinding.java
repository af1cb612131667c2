/*
 * Binds one share entry: setIconRes and setLabel store a value, set dirty bit 1 or 2, notify
 * property 12 or 27 and request a rebind, while invalidateAll sets bit 4; executeBindings then
 * applies the icon, the text, or both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import love.freebook.common.R;

/**
 * 分享对话框 补充的 item 功能
 */
public class ShareItemBinding extends ShareItemBaseBinding {

    public long dirtyFlags;

    public ShareItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout at 0, the ImageView at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ShareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (LinearLayout)bindings[0],
                (ImageView)bindings[1],
                ((TextView)bindings[2]));


        this.dirtyFlags = -1L;
        this.layout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int id, Object data, int flag) {
        return false;
    }


    @Override
    public void executeBindings() {
        int iconRes = 0;
        String label = null;
        long flags;

        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        label = this.label;
        // Text is set when bit 2 (label) or 4 (full) is present, the icon when bit 1 or 4 is;
        // after only setIconRes the flags are 1, so 1 & 6 is 0 and the text is left alone, while
        // after invalidateAll both masks match 4.
        long n = flags & 6L;

        long n2 = flags & 5L;
        if (n2 != 0L) {
            iconRes = this.iconRes;
            ImageView imageView = this.imageView;
            imageView.setImageResource(iconRes);
        }

        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 4, replacing the -1 start value and any pending 1 or 2 bits, both of which
            // bit 4 already covers.
            dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int id, Object value) {
        // Id 12 carries the icon, unboxed from Integer so a null value throws, and 27 the label;
        // other ids return false.
        if (12 == id) {
            setIconRes((Integer)value);
            return true;
        }

        if (27 == id) {
            setLabel((String)value);
            return true;
        }
        return false;
    }


    @Override
    public void setIconRes(int iconRes) {
        super.iconRes = iconRes;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }


    @Override
    public void setLabel(String label) {
        super.label = label;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(27);
        requestRebind();
    }



}
