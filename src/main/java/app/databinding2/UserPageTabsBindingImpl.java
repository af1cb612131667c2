/*
 * Binds a flexbox row of five included tab layouts and drives them all from one LetterTypeState.
 * Every tab gets the same state object and the same unread count, plus its own fixed index and
 * title. setVariable and onFieldChange record changes as bits in mDirtyFlags. executeBindings
 * takes and clears those bits, pushes values into the nested bindings, then runs each of them in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to the five
 * nested bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.letter.model.LetterTypeState;

import com.google.android.flexbox.FlexboxLayout;
import love.freebook.reader.R;

public class UserPageTabsBindingImpl extends UserPageTabsBinding  {

    /**
     * The flexbox at slot 0 includes five copies of the same item layout, which fill binding slots
     * 1 to 5 in the order all, review, note, booklist, rank.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"mine_item_userpage_topic", "mine_item_userpage_topic", "mine_item_userpage_topic", "mine_item_userpage_topic", "mine_item_userpage_topic"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.mine_item_userpage_topic, R.layout.mine_item_userpage_topic, R.layout.mine_item_userpage_topic, R.layout.mine_item_userpage_topic, R.layout.mine_item_userpage_topic});
    }
    /**
     * Bits: 0x1 all, 0x2 review, 0x8 note, 0x10 booklist and 0x20 rank tab changed; 0x4 unread
     * count changed; 0x40 view model set; 0x80 full invalidation. All ones until the constructor's
     * invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;

    public UserPageTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private UserPageTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed-field slots, ids 0 to 5: id 2 is the unread count and the others are the
        // five tabs, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (FlexboxLayout) bindings[0]
            , (LetterItemBinding) bindings[1]
            , (LetterItemBinding) bindings[2]
            , (LetterItemBinding) bindings[3]
            , (LetterItemBinding) bindings[4]
            , (LetterItemBinding) bindings[5]
            );
        this.tagLayout.setTag(null);
        // mark the included tab bindings as contained in this binding
        ViewDataBinding allTab = this.allTab;
        if (allTab != null) {
            setContainedBinding(allTab);
        }
        ViewDataBinding reviewTab = this.reviewTab;
        if (reviewTab != null) {
            setContainedBinding(reviewTab);
        }
        ViewDataBinding noteTab = this.noteTab;
        if (noteTab != null) {
            setContainedBinding(noteTab);
        }
        ViewDataBinding booklistTab = this.booklistTab;
        if (booklistTab != null) {
            setContainedBinding(booklistTab);
        }
        ViewDataBinding rankTab = this.rankTab;
        if (rankTab != null) {
            setContainedBinding(rankTab);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x80, which every mask in executeBindings includes,
                // then fully invalidates each tab as well.
                mDirtyFlags = 0x80L;
        }
        allTab.invalidateAll();
        reviewTab.invalidateAll();
        noteTab.invalidateAll();
        booklistTab.invalidateAll();
        rankTab.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the five tabs has work pending; the tabs are checked in
        // order and the check stops at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (allTab.hasPendingBindings()) {
            return true;
        }
        if (reviewTab.hasPendingBindings()) {
            return true;
        }
        if (noteTab.hasPendingBindings()) {
            return true;
        }
        if (booklistTab.hasPendingBindings()) {
            return true;
        }
        if (rankTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id that matches no case returns false, reporting no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAllTab((LetterItemBinding) object, fieldId);
            case 1 :
                return onChangeReviewTab((LetterItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUnreadCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeNoteTab((LetterItemBinding) object, fieldId);
            case 4 :
                return onChangeBooklistTab((LetterItemBinding) object, fieldId);
            case 5 :
                return onChangeRankTab((LetterItemBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property changed
    private boolean onChangeAllTab(LetterItemBinding AllTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewTab(LetterItemBinding ReviewTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(ObservableInt ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteTab(LetterItemBinding NoteTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooklistTab(LetterItemBinding BooklistTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankTab(LetterItemBinding RankTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 6 is the view model
        if (6 == variableId) {
            this.mViewModel = (LetterTypeState) variable;
            // 0x40 makes executeBindings push the new object to every tab and re-read its unread
            // count.
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelUnreadCount = null;
        int viewModelUnreadCountGet = 0;
        LetterTypeState viewModel = mViewModel;

        // 0xc4 is 0x80 | 0x40 | 0x4. Example: when only the count changes the bits are 0x4; 0x4 &
        // 0xc4 is non-zero, so the count is re-read and sent to every tab, while 0x4 & 0xc0 is
        // zero, so setViewModel is skipped.
        if ((dirtyFlags & 0xc4L) != 0) {


                // read viewModel != null ? viewModel.unreadCount : null
                viewModelUnreadCount = (viewModel != null) ? viewModel.unreadCount : null;
            // Moves observer slot 2 to the current view model's counter; with no view model it
            // gets null and the count falls back to 0.
            updateRegistration(2, viewModelUnreadCount);
                // read viewModel.unreadCount != null ? viewModel.unreadCount.get() : 0
                viewModelUnreadCountGet = ((viewModelUnreadCount != null) ? viewModelUnreadCount.get() : 0);
        }
        // Runs only for a new view model or a full invalidation; every tab receives the same
        // object.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.allTab.setViewModel(viewModel);
            this.booklistTab.setViewModel(viewModel);
            this.noteTab.setViewModel(viewModel);
            this.rankTab.setViewModel(viewModel);
            this.reviewTab.setViewModel(viewModel);
        }
        // Fixed indices 0 to 4 in the order all, review, note, booklist, rank, with literal
        // titles, set only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.allTab.setTabIndex(0);
            this.allTab.setTitle("全部");
            this.booklistTab.setTabIndex(3);
            this.booklistTab.setTitle("书单");
            this.noteTab.setTabIndex(2);
            this.noteTab.setTitle("读书笔记");
            this.rankTab.setTabIndex(4);
            this.rankTab.setTitle("榜单");
            this.reviewTab.setTabIndex(1);
            this.reviewTab.setTitle("书评");
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.allTab.setUnreadCount(viewModelUnreadCountGet);
            this.booklistTab.setUnreadCount(viewModelUnreadCountGet);
            this.noteTab.setUnreadCount(viewModelUnreadCountGet);
            this.rankTab.setUnreadCount(viewModelUnreadCountGet);
            this.reviewTab.setUnreadCount(viewModelUnreadCountGet);
        }
        // Runs after the tab variables are set above, so the new values show in this same pass. No
        // mask here contains 0x1, 0x2, 0x8, 0x10 or 0x20, so a tab change alone leads only to
        // these calls.
        executeBindingsOn(this.allTab);
        executeBindingsOn(this.reviewTab);
        executeBindingsOn(this.noteTab);
        executeBindingsOn(this.booklistTab);
        executeBindingsOn(this.rankTab);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives each tab the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        allTab.setLifecycleOwner(lifecycleOwner);
        reviewTab.setLifecycleOwner(lifecycleOwner);
        noteTab.setLifecycleOwner(lifecycleOwner);
        booklistTab.setLifecycleOwner(lifecycleOwner);
        rankTab.setLifecycleOwner(lifecycleOwner);
    }
}
