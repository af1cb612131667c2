/*
 * Drives a screen with a toolbar, a header whose subtitle shows a count, and a refresh layout
 * whose page state comes from the view model. The view model is the only variable; its page-state
 * LiveData, count and has-books flag are observed in three slots, each re-registered during the
 * pass that reads it, so replacing the view model moves every observer. Changes OR bits into
 * mDirtyFlags under the lock and request a rebind, and executeBindings snapshots and clears them
 * and redraws only matching views; the toolbar is set up only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.read.MyReadViewModel;
import love.freebook.reader.R;

/**
 * Binds the read-history screen. Bits: 1 page state, 2 count, 4 has-books flag, 8 view model, 16 full
 * rebind.
 */
public class MineReadBinding extends MineReadBindingBase {
    /**
     * Lets mapBindings place the mineReadBtn view at index 5 and the recycler view at 6 by their
     * ids; unlike the tagged views, these two get no tag cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 page state, 2 count, 4 has-books flag, 8 view model, 16 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Outer layout at index 0, held here rather than in the base.
     */
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.mineReadBtn, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public MineReadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MineReadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 page-state LiveData, 1 count, 2 has-books flag.
        super(bindingComponent, root, 3, (TextView) bindings[5], (RelativeLayout) bindings[2], (TextView) bindings[3],
                (RecyclerView) bindings[6], (PageRefreshLayout) bindings[4], (NotchToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.headerLayout.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.toolbar.setTag((Object) null);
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
        MyReadViewModel myReadViewModel = this.viewModel;
        // Bit 16 alone drives the toolbar, so the back icon resource is picked only on a full
        // rebind; otherwise it is 0 and not applied.
        long toolbarDirty = dirtyFlags & 0x10L;
        int navigationIcon = toolbarDirty != 0L ? R.drawable.common_toolbar_back : 0;
        PageState pageState;
        String str;
        boolean z;
        // Mask 0x1f is every bit; each branch narrows it: 0x19 page state (1, 8, 16), 0x1a count
        // (2, 8, 16), 0x1c has-books (4, 8, 16). Example: a count change sets bit 2, so only the
        // subtitle is rebuilt.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData pageStateData = myReadViewModel != null ? myReadViewModel.getPageState() : null;
                // LiveData changes reach onFieldChange only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, pageStateData);
                // A missing view model, LiveData or value gives a null state, which is still
                // handed to the page-state applier below.
                pageState = pageStateData != null ? (PageState) pageStateData.getValue() : null;
            } else {
                pageState = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableInt num = myReadViewModel != null ? myReadViewModel.getBookCount() : null;
                updateRegistration(1, num);
                // With no counter, the subtitle shows the formatted string with 0.
                int i = num != null ? num.get() : 0;
                str = this.subtitleText.getResources().getString(R.string.mine_read_count, Integer.valueOf(i));
            } else {
                str = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean hasBooks = myReadViewModel != null ? myReadViewModel.getHasBooks() : null;
                updateRegistration(2, hasBooks);
                // The header is gone until a loaded list sets the has-books flag; a null flag keeps
                // it gone.
                z = !(hasBooks != null ? hasBooks.get() : false);
            } else {
                z = false;
            }
        } else {
            z = false;
            str = null;
            pageState = null;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindAdapter.setVisibilityState(this.headerLayout, z, false);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Runs for the page-state, view-model or full-rebind bit.
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
        if (toolbarDirty != 0L) {
            // Icon and title come only from resources, so they are set once per full rebind.
            this.toolbar.setNavigationBack(navigationIcon);
            NotchToolbar notchToolbar = this.toolbar;
            notchToolbar.setTitle(notchToolbar.getResources().getString(R.string.mine_read_title));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: bit 16 is in every mask, so it alone redraws everything.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the page-state LiveData, 1 the count, 2 the flag; each handler accepts only
        // field id 0, sets its bit and returns true so the base schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelBookCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelHasBooks((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPageState(MutableLiveData pageState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelBookCount(ObservableInt bookCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelHasBooks(ObservableBoolean hasBooks, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 6 is the only variable; the view model itself is not observed, but bit 8 makes the
        // next pass re-read all three observables and re-register their slots. Other ids return
        // false.
        if (6 == variableId) {
            this.viewModel = (MyReadViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
