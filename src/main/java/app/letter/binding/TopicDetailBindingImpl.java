/*
 * Binds the topic detail layout to a TopicDetailViewModel: the page state drives the refresh
 * layout, and the view model's topicName drives the toolbar title. Changes arrive four ways:
 * through setVariable, through the page state LiveData and the title ObservableField registered
 * during executeBindings, or through invalidateAll. Each sets a dirty bit, and executeBindings
 * consumes the bits under a lock. The included topic head binding shares the lifecycle owner and
 * is invalidated and rebound along with this one.
 */
package app.letter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.image.PageStateApplier;
import app.state.PageState;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.letter.R;
import love.freebook.letter.ui.topic.TopicDetailViewModel;

public class TopicDetailBindingImpl extends TopicDetailBinding {

    /**
     * View 0 includes the topic head layout, whose binding goes to slot 3 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 1 topic head, 2 page state, 4 title field, 8 view model set, 16 full rebind. The
     * constructor's call to invalidateAll replaces the -1 start value with 16.
     */
    public long dirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"letter_item_topic_head"}, new int[]{3}, new int[]{R.layout.letter_item_topic_head});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headImage, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.backImage, 6);
    }

    public TopicDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The mapped array has seven slots: 0 root, 1 refresh layout, 2 toolbar, 3 topic head, 4
        // head image, 5 list, 6 back image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private TopicDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The back image at index 6 becomes backgroundImage. There are three observed slots: 0
        // topic head, 1 page state, 2 title.
        super(bindingComponent, view, 3, (ImageView) bindings[6], (LetterTitleBinding) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], (PageRefreshLayout) bindings[1], (NotchToolbar) bindings[2]);
        LetterTitleBinding letterTitleBinding = this.topicHead;
        if (letterTitleBinding != null) {
            // Marks the topic head as contained, so any rebind it requests is routed through this
            // root binding.
            setContainedBinding(letterTitleBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeTopicHead((LetterTitleBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangePageState((MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeTitle((ObservableField) obj, fieldId);
    }

    private boolean onChangeTopicHead(LetterTitleBinding topicHead, int fieldId) {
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

    private boolean onChangeTitle(ObservableField title, int fieldId) {
        // Bit 4 appears only in masks 30 and 28, so a title change reruns only the title read and
        // setTitle.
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
        // Only variable id 6 is accepted. The bit 8 it sets is in both mask 26 and mask 28, so the
        // page state and the title are both read again.
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (TopicDetailViewModel) obj;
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
            dirty = this.dirtyFlags;
            // The flags are read and cleared together, so a change made during this pass is kept
            // for the next one.
            this.dirtyFlags = 0;
        }
        TopicDetailViewModel topicDetailViewModel = this.viewModel;
        String str = null;
        PageState pageState2 = null;
        if ((dirty & 30) != 0) {
            if ((dirty & 26) != 0) {
                LiveData pageStateData = topicDetailViewModel != null ? topicDetailViewModel.getPageState() : null;
                // Registering the current LiveData makes its emissions set bit 2. When there is no
                // view model, null is registered instead, which drops the earlier observation.
                updateLiveDataRegistration(1, pageStateData);
                if (pageStateData != null) {
                    pageState = (PageState) pageStateData.getValue();
                } else {
                    pageState = null;
                }
                pageState2 = pageState;
            }
            if ((dirty & 28) != 0) {
                ObservableField<String> titleField = topicDetailViewModel != null ? topicDetailViewModel.topicName : null;
                // Registering the title field in slot 2 makes later set calls on it set bit 4.
                // With no view model, the title stays null.
                updateRegistration(2, titleField);
                if (titleField != null) {
                    str = titleField.get();
                }
            }
        }
        if ((dirty & 26) != 0) {
            PageStateApplier.applyState(this.refreshLayout, pageState2);
        }
        if ((dirty & 16) != 0) {
            NotchToolbar notchToolbar = this.toolbar;
            notchToolbar.setNavigationBack(AppCompatResources.getDrawable(notchToolbar.getContext(), R.drawable.common_toolbar_back));
        }
        if ((dirty & 28) != 0) {
            // Example: setting a view model whose topicName holds a string gives dirty 8, which
            // falls in mask 28, so that string becomes the toolbar title.
            this.toolbar.setTitle(str);
        }
        executeBindingsOn(this.topicHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topicHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // The topic head is invalidated too, so a full rebind covers both bindings.
        this.topicHead.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.topicHead.setLifecycleOwner(owner);
    }
}
