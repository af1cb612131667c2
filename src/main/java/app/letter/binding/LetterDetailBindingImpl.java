/*
 * Binds the letter detail layout to a LetterDetailViewModel through a set of dirty bits. Four
 * sources each set a bit: setVariable, the observed page state LiveData, the observed LetterBean
 * and invalidateAll. executeBindings takes and clears the bits under the lock and then updates
 * only the views those bits select. The nested footer binding is invalidated, given the lifecycle
 * owner and rebound together with this one.
 */
package app.letter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.letter.R;
import love.freebook.letter.bean.LetterDetailBean;
import love.freebook.letter.ui.detail.LetterDetailViewModel;

public class LetterDetailBindingImpl extends LetterDetailBinding {

    /**
     * View 0 includes the footer layout, and the footer's binding lands at index 3 of the mapped
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray viewsWithIds;

    public final LinearLayout rootLayout;

    /**
     * Bits: 1 footer, 2 page state, 4 letter bean, 8 view model set, 16 full rebind. The
     * constructor's call to invalidateAll replaces the -1 start value with 16.
     */
    public long dirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"letter_detail_comment_footer"}, new int[]{3}, new int[]{R.layout.letter_detail_comment_footer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    public LetterDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The mapped array has five slots: 0 root layout, 1 toolbar, 2 refresh layout, 3 footer
        // binding, 4 recycler view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private LetterDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (LetterItemBinding) bindings[3], (RecyclerView) bindings[4], (PageRefreshLayout) bindings[2], (NotchToolbar) bindings[1]);
        LetterItemBinding letterItemBinding = this.footer;
        if (letterItemBinding != null) {
            // Marks the footer as contained, so any rebind the footer requests is routed through
            // this root binding.
            setContainedBinding(letterItemBinding);
        }
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeFooter((LetterItemBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangePageState((MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeLetterBean((LetterBean) obj, fieldId);
    }

    private boolean onChangeFooter(LetterItemBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageState(MutableLiveData pageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLetterBean(LetterBean letterBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 6 is accepted. It sets bit 8, which is in both mask 26 and mask 28, so
        // the page state and the letter bean are both read again.
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (LetterDetailViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        PageState pageState;
        synchronized (this) {
            // The flags are read and zeroed in one synchronized block, so a change made during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LetterDetailViewModel letterDetailViewModel = this.viewModel;
        LetterBean letterBean = null;
        PageState pageState2 = null;
        if ((dirty & 30) != 0) {
            if ((dirty & 26) != 0) {
                LiveData pageStateData = letterDetailViewModel != null ? letterDetailViewModel.getPageState() : null;
                updateLiveDataRegistration(1, pageStateData);
                if (pageStateData != null) {
                    pageState = (PageState) pageStateData.getValue();
                } else {
                    pageState = null;
                }
                pageState2 = pageState;
            }
            if ((dirty & 28) != 0) {
                // Registering the bean in slot 2 makes its later changes set bit 4. With no view
                // model or no detail, null is registered and handed on to the footer.
                LetterDetailBean letterDetailBean = letterDetailViewModel != null ? letterDetailViewModel.letterDetail : null;
                if (letterDetailBean != null) {
                    letterBean = letterDetailBean.getLetterBean();
                }
                updateRegistration(2, letterBean);
            }
        }
        if ((dirty & 28) != 0) {
            // Example: a view model whose letterDetail is null gives dirty 8, so the footer
            // receives a null bean and marks its row hidden.
            this.footer.setLetterBean(letterBean);
        }
        if ((dirty & 26) != 0) {
            // The PageState is applied exactly as read, including null when there is no view model
            // or no LiveData value.
            PageStateApplier.applyState(this.refreshLayout, pageState2);
        }
        if ((dirty & 16) != 0) {
            NotchToolbar notchToolbar = this.toolbar;
            notchToolbar.setNavigationBack(AppCompatResources.getDrawable(notchToolbar.getContext(), R.drawable.common_toolbar_back));
        }
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Invalidating the footer sets the footer's own full-rebind bit, so its static styling is
        // applied again too.
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Handing the same owner to the footer keeps both bindings on one lifecycle. LiveData such
        // as the page state is only observed once an owner is set.
        super.setLifecycleOwner(owner);
        this.footer.setLifecycleOwner(owner);
    }
}
