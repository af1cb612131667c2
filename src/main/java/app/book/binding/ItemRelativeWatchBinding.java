/*
 * Shows one book. setVariable with id 6 stores the book, sets bit 0x1 and asks for a rebind.
 * invalidateAll sets 0x2 instead, and executeBindings does the same work for either bit: it loads
 * the cover through ImageLoader and sets the name. No observable is registered, so a change inside
 * the same book appears only after setVariable or invalidateAll is called again.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageLoader;
import love.freebook.book.R;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.HolderImageView;

/**
 * Binding of one book in the "who is reading" group (bk_item_relative_watch): its cover and name,
 * bound to book (variable id 6). Dirty bits: 1 for book, 2 for a full rebind.
 */
public class ItemRelativeWatchBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the cover and slot 2 the name; slot 0 is the root.
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.nameText, 2);
    }

    @Nullable
    public BookBean book;

    @NonNull
    public final HolderImageView coverImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public ItemRelativeWatchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, the root plus the two ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemRelativeWatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coverImage = (HolderImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.book = (BookBean) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 6 changed, before the pass is scheduled.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the cover and the name come from the same book.
        BookBean book = this.book;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null book gives a null URL; the other arguments are passed as null, zeros and
            // false.
            ImageLoader.loadImage(this.coverImage, book != null ? book.getCover() : null, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            // A null book leaves the name empty.
            TextViewBindingAdapter.setText(this.nameText, book != null ? book.getName() : null);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
