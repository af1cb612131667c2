/*
 * Binds a list layout wrapped in a ShadowLayout: the item list set through setVariable decides
 * whether the footer text is shown, and a full rebind also gives the footer its background. No
 * observable fields are declared, so setVariable and invalidateAll are the only paths that set
 * dirty bits, and executeBindings consumes them.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class ShadowListBinding extends ListBaseBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Only the recycler view is placed through this map, into slot 2 of the 3-slot array built
        // in the constructor.
        idIndexMap.put(R.id.recyclerView, 2);

    }

    public final ShadowLayout shadowRoot;

    // bit 0: items, bit 1: full rebind
    public long dirtyFlags = -1L;

    public ShadowListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, null, idIndexMap)
        );
    }

    private ShadowListBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // A local field count of 0 registers nothing for change tracking, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.footerText.setTag(null);
        this.shadowRoot = (ShadowLayout) bindings[0];
        this.shadowRoot.setTag(null);

        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 6 is the variable id of the item list
            if (6 == variableId) {
                // The list is stored as given; changing its contents later sets no dirty bit, only
                // another setVariable call does.
                this.items = (List) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);

                requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes both the 0x2 and 0x3 masks, so the first pass sets both the
                // background and the visibility.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean footerVisibility = false;
        int itemsSize = 0;
        java.util.List items = this.items;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null list leaves itemsSize at 0.
                if (items != null) {
                    // read items.size()
                    itemsSize = items.size();
                }


                // read (items.size()) <= (2)
                footerVisibility = (itemsSize) <= (2);
        }
        // The background is applied only on a full rebind because it does not depend on the list.
        if ((dirtyFlags & 0x2L) != 0) {
            // -921103 is the opaque color 0xFFF1F1F1
            ViewBindAdapter.setViewBackground(this.footerText, null, null, null, 0.0F, -921103, null, null, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        // footerVisibility is true for 0 to 2 items or a null list and false from 3 items up, e.g.
        // 2 items give true and 3 give false; it is re-sent on every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindAdapter.setVisibilityState(this.footerText, footerVisibility, false);
        }
    }

}
