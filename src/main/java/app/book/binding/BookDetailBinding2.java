/*
 * Binds a book-detail layout that includes three copies of one tab layout plus a ViewPager2,
 * giving each tab a fixed subtitle and a title formatted from a count on BookDetailBean.InnerData.
 * setVariable or setInnerData stores and observes the InnerData and sets dirty bits, and observed
 * property changes set further bits through onFieldChange. executeBindings later snapshots and
 * clears those bits, updates only the tabs whose bits are set, then runs each included tab's own
 * pending work. mDirtyFlags is the state shared by all of this, guarded by synchronized (this)
 * blocks.
 */
package app.book.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.click.TimeFormatter;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.reader.R;

public class BookDetailBinding2 extends BookDetailBaseBinding {

    /**
     * The root at index 0 includes three bk_item_detail_tab layouts, which mapBindings puts in
     * slots 1, 2 and 3 of its six-slot array; divider and viewPager are found by id at slots 4 and
     * 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"bk_item_detail_tab", "bk_item_detail_tab", "bk_item_detail_tab"},
                new int[]{1, 2, 3},
                new int[]{love.freebook.book.R.layout.bk_item_detail_tab, love.freebook.book.R.layout.bk_item_detail_tab, love.freebook.book.R.layout.bk_item_detail_tab});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookDetailBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six slots described by sIncludes
        // and sViewsWithIds, which the private constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BookDetailBinding2(DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @NonNull Object[] bindings) {
        // A localFieldCount of 4 gives observer slots 0 to 3, matching the four cases in
        // onFieldChange: three tabs and the InnerData.
        super(bindingComponent,
                root,
                4,
                (BaseStringBinding) bindings[2],
                (BaseStringBinding) bindings[3],
                (android.view.View) bindings[4],
                (BaseStringBinding) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        // initialize components
        setContainedBinding(this.comment);
        setContainedBinding(this.bookList);
        setContainedBinding(this.review);
        // Clearing the root's tag drops the layout marker that mapBindings used; setRootTag then
        // attaches this binding to the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x80, the no-dependency bit, is set; every mask in executeBindings includes
                // 0x80, so all titles and subtitles are written on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The tabs are reset too, so the whole included tree is rebound.
        review.invalidateAll();
        bookList.invalidateAll();
        comment.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 means the watched object changed as a whole; any other id returns false and
     * requests no rebind.
     */
    private boolean onChangeReviewTab(BaseStringBinding ReviewTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteTab(BaseStringBinding NoteTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentTab(BaseStringBinding CommentTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 23, 19 and 4 set the reviewNum, noteNum and commentNum bits from the flag map, so only
     * the matching title is recomputed; for example id 19 sets 0x20, which only the 0xa8 test
     * matches, so only bookList's title changes.
     */
    private boolean onChangeInnerData(BookDetailBean.InnerData InnerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A true result makes the framework schedule a rebind; slots 0 to 2 are the tabs and slot 3 is
     * the InnerData.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewTab((BaseStringBinding) object, fieldId);
            case 1 :
                return onChangeNoteTab((BaseStringBinding) object, fieldId);
            case 2 :
                return onChangeCommentTab((BaseStringBinding) object, fieldId);
            case 3 :
                return onChangeInnerData((BookDetailBean.InnerData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setInnerData((BookDetailBean.InnerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot-3 observer to the new InnerData before it is stored, so
     * changes on the old object stop setting bits; null just stops observing.
     */
    private void setInnerData(@Nullable BookDetailBean.InnerData InnerData) {
        updateRegistration(3, InnerData);
        this.innerData = InnerData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (review.hasPendingBindings()) {
            return true;
        }
        if (bookList.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing in one locked step means a change arriving later in this method
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int innerDataReviewNum = 0;
        int innerDataCommentNum = 0;
        java.lang.String innerDataCommentNumBookStringBinding = null;
        BookDetailBean.InnerData innerData2 = innerData;
        java.lang.String innerDataReviewNumBookStringBinding = null;
        int innerDataNoteNum = 0;
        java.lang.String innerDataNoteNumBookStringBinding = null;
        
        // 0xf8 covers the InnerData, its three counts and the initial bit; the tab bits 0x1 to 0x4
        // alone skip every read here and reach the tabs only through executeBindingsOn below.
        if ((dirtyFlags & 0xf8) != 0) {
        
            // Example: a commentNum change sets 0x40, so 0xc8 matches; if innerData is null the
            // count stays 0 and formatNumber still runs, so the comment title is reset instead of
            // left stale.
            if ((dirtyFlags & 0xc8) != 0) {

                    if (innerData2 != null) {
                        // read innerData.commentNum
                        innerDataCommentNum = innerData2.getCommentNum();
                    }
                innerDataCommentNumBookStringBinding = TimeFormatter.formatNumber(innerDataCommentNum, true);
            }
            if ((dirtyFlags & 0xa8) != 0) {

                    if (innerData2 != null) {
                        // read innerData.noteNum
                        innerDataNoteNum = innerData2.getNoteNum();
                    }
                innerDataNoteNumBookStringBinding = TimeFormatter.formatNumber(innerDataNoteNum, true);
            }
            if ((dirtyFlags & 0x98) != 0) {

                    if (innerData2 != null) {
                        // read innerData.reviewNum
                        innerDataReviewNum = innerData2.getReviewNum();
                    }
                innerDataReviewNumBookStringBinding = TimeFormatter.formatNumber(innerDataReviewNum, true);
            }
        }
        if ((dirtyFlags & 0xa8) != 0) {
            this.bookList.setTitle(innerDataNoteNumBookStringBinding);
        }
        // The subtitles are constants, written only on the full-invalidation bit.
        if ((dirtyFlags & 0x80) != 0) {
            this.bookList.setSubtitle("读书笔记");
            this.comment.setSubtitle("评论");
            this.review.setSubtitle("书评");
        }
        if ((dirtyFlags & 0xc8) != 0) {
            this.comment.setTitle(innerDataCommentNumBookStringBinding);
        }
        if ((dirtyFlags & 0x98) != 0) {
            this.review.setTitle(innerDataReviewNumBookStringBinding);
        }
        // The tabs run their pending bindings after their titles are set, so the new values show
        // in this same pass.
        executeBindingsOn(review);
        executeBindingsOn(bookList);
        executeBindingsOn(comment);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.review.setLifecycleOwner(lifecycleOwner);
        this.bookList.setLifecycleOwner(lifecycleOwner);
        this.comment.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): bookList
        flag 2 (0x4L): comment
        flag 3 (0x8L): innerData
        flag 4 (0x10L): innerData.reviewNum
        flag 5 (0x20L): innerData.noteNum
        flag 6 (0x40L): innerData.commentNum
        flag 7 (0x80L): null
        flag mapping end*/
}
