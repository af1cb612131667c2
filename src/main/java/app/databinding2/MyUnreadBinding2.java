package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.R;
import love.freebook.mine.ui.unread.MyUnreadViewModel;

/**
 * Binding of the want-to-read list screen (mine_activity_unread). Every view is found by id; the
 * count line follows viewModel.bookCount and the header viewModel.hasBooks, as in MineReadBinding.
 * Bits: 1 book count, 2 has-books flag, 4 view model, 8 full rebind.
 */
public class MyUnreadBinding2 extends MyUnreadBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countText, 1);
        sViewsWithIds.put(R.id.actionLayout, 2);
        sViewsWithIds.put(R.id.actionText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public MyUnreadBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MyUnreadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 book count, 1 has-books flag.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (PageRefreshLayout) bindings[5]
                , (NotchToolbar) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (MyUnreadViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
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
        MyUnreadViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt count = viewModel != null ? viewModel.bookCount : null;
            updateRegistration(0, count);
            TextViewBindingAdapter.setText(this.countText, this.countText.getResources()
                    .getString(R.string.mine_unread_count, count != null ? count.get() : 0));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean hasBooks = viewModel != null ? viewModel.hasBooks : null;
            updateRegistration(1, hasBooks);
            // The header is gone until a loaded list sets the flag.
            ViewBindAdapter.setVisibilityState(this.actionLayout, !(hasBooks != null && hasBooks.get()), false);
        }
        // Toolbar icon and title are static, set once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setNavigationBack(R.drawable.common_toolbar_back);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.mine_unread_title));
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
