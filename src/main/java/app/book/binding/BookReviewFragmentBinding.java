/*
 * Binds a review view model to the review fragment layout. It observes the model's page-state
 * LiveData and applies each state to the refresh layout, and it styles the comment, time and title
 * texts on each full rebind. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full
 * rebind. executeBindings takes a snapshot of the bits under the lock, clears them and does only
 * the work their masks select.
 */
package app.book.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import love.freebook.book.ui.review.BookReviewViewModel;
import love.freebook.core.base.BaseMvvmViewModel;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;

import app.image.PageStateApplier;
import app.image.TextStyles;
import app.state.PageState;
import love.freebook.reader.R;

public class BookReviewFragmentBinding extends BookReviewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // These two ids have no binding tags, so mapBindings places their views in slots 5 and 6
        // of its seven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(love.freebook.book.R.id.headLayout, 5);
        sViewsWithIds.put(love.freebook.book.R.id.recyclerView, 6);
    }

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public BookReviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BookReviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (InnerNestedRecyclerView) bindings[6],
                (PageRefreshLayout) bindings[4],
                (TextView) bindings[5]);

        this.commentText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.refreshLayout.setTag(null);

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
            // Setting only 0x4 still refreshes the page state, because that block tests mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the page-state LiveData registered in executeBindings. The cast
                // to MutableLiveData is unchecked.
                return onChangePageState((MutableLiveData<PageState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageState(MutableLiveData<PageState> PageState, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 6 carries the view model. Setting it marks 0x2 so that the next pass
            // rereads its page state, and any other id returns false.
            if (6 == variableId) {
                this.mViewModel = (BookReviewViewModel) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMvvmViewModel viewModel = mViewModel;
        PageState pageState = null;
        LiveData viewModelPageState = null;

        // Any bit rereads the LiveData, so a new view model, a value change or a full rebind all
        // reach the refresh layout.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.pageState
                viewModelPageState = viewModel.getPageState();
            }
            // Registering the LiveData in local slot 0 routes its value changes to onFieldChange.
            // It runs on every such pass, so the LiveData of a newly set view model is the one
            // observed.
            updateLiveDataRegistration(0, viewModelPageState);

            // pageState stays null when the view model, its LiveData or the current value is null,
            // and in that case applyState receives null.
            if (viewModelPageState != null) {
                // read viewModel.pageState.getValue()
                pageState = (PageState) viewModelPageState.getValue();
            }
        }
        // The three texts share one background and one set of text colors. This styling uses no
        // variable, so it runs only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindAdapter.setViewBackground(this.commentText, null, null, null, 0.0f, -1579033, -2627338, null, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextStyles.setTextColorStates(this.commentText, -6710887, null, null, ViewDataBinding.getColorFromResource(this.commentText, R.color.common_accent), null);
            ViewBindAdapter.setViewBackground(this.timeText, null, null, null, 0.0f, -1579033, -2627338, null, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextStyles.setTextColorStates(this.timeText, -6710887, null, null, ViewDataBinding.getColorFromResource(this.timeText, R.color.common_accent), null);
            ViewBindAdapter.setViewBackground(this.titleText, null, null, null, 0.0f, -1579033, -2627338, null, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextStyles.setTextColorStates(this.titleText, -6710887, null, null, ViewDataBinding.getColorFromResource(this.titleText, R.color.common_accent), null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Bind adapters refreshLayout.pageState
            PageStateApplier.applyState(this.refreshLayout, pageState);
        }
    }
}
