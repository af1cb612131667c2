/*
 * Binds a label-plus-edit-text row: mapBindings locates three tagged views, the private
 * constructor stores them, and executeBindings applies fixed text colour states to the label and a
 * fixed background to the edit text. There are no variables or observed fields, so the single
 * dirty bit 1 is only set by invalidateAll, which the constructor calls once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.R;
import app.image.TextStyles;
import love.freebook.core.binding.adapter.ViewBindAdapter;

public class ItemEditBinding extends BaseEditBinding {


    public final LinearLayout itemLayout;

    public long dirtyFlags;

    public ItemEditBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the root into an array of three views: index 0 is the outer layout, 1 the edit text
        // and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView)bindings[2],
                ((AppCompatEditText)bindings[1]));

        this.dirtyFlags = -1L;

        this.textView.setTag(null);
        this.editText.setTag(null);

        this.itemLayout = (LinearLayout)bindings[0];
        this.itemLayout.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding; invalidateAll then replaces
        // the -1 start value with bit 1 and schedules the first bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int namePosition, Object data, int flag) {
        return false;
    }

    @Override
    public boolean setVariable(int importantId, Object varData) {
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 1L) != 0L) {
            TextStyles.setTextColorStates(textView, -10066330, null, null, ViewDataBinding.getColorFromResource(textView,
                    R.color.common_accent), null);

            ViewBindAdapter.setViewBackground(editText, null, null, null, 0.0F, -657931, null, null,
                    17.0F, 0.0F, 0.0F, 0.0F, 0.0F);

        }

    }


}
