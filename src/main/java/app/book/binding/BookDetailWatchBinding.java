/*
 * Binds a book-detail header whose two buttons record a watch choice: the comment view is selected
 * when InnerData's watchType is 1 and the review view when it is 2, and tapping either calls
 * BookUtils.watch with the book, the current watchType and 1 or 2. setBookDetail stores the bean
 * and requests a rebind. executeBindings then reads its InnerData and registers that object in
 * observer slot 0 so watchType changes set bits through onFieldChange, then applies selection and
 * visibility. Styling and click listeners are set only on the full-invalidation bit.
 */
package app.book.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listener.PositionClickListener;
import app.ui.click.BookUtils;
import app.image.TextStyles;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class BookDetailWatchBinding extends BookDetailHeaderBinding implements PositionClickListener.ItemClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only shareIcon is found by id, at slot 4, and it becomes iconView in the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareIcon, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener firstClickListener;
    @NonNull
    public final android.view.View.OnClickListener secondClickListener;

    public BookDetailWatchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BookDetailWatchBinding(DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        // A localFieldCount of 1 gives the single observer slot that executeBindings fills with
        // the current InnerData.
        super(bindingComponent,
                root,
                1,
                (TextView) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.commentView.setTag(null);
        this.reviewView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone drives the styling block, and the 0xa and 0xf masks also contain it,
                // so a full invalidation runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Id 0, the whole object, and id 31 set the InnerData and watchType bits; both fall in the 0xf
     * mask, so either one re-reads watchType and updates the selection.
     */
    private boolean onChangeInnerData(BookDetailBean.InnerData InnerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerData((BookDetailBean.InnerData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, as the BookDetailBean.
        if (6 == variableId) {
            setBookDetail((BookDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookDetail(@Nullable BookDetailBean BookDetail) {
        this.bookDetail = BookDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        switch(id) {
            case 1: {
                BookDetailBean bookDetail1 = bookDetail;
                if (bookDetail1 != null) {
                    BookBean book = bookDetail1.getBook();
                    BookDetailBean.InnerData innerData = bookDetail1.getInnerData();
                    if (innerData != null) {
                        BookUtils.watch(book, innerData.getWatchType(), 1);
                    }
                }
                break;
            }
            case 2: {
                BookDetailBean bookDetail2 = bookDetail;
                if (bookDetail2 != null) {
                    BookBean book = bookDetail2.getBook();
                    BookDetailBean.InnerData innerData = bookDetail2.getInnerData();
                    if (innerData != null) {
                        BookUtils.watch(book, innerData.getWatchType(), 2);
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int innerDataWatchType = 0;
        boolean androidIntJavaLangObjectNullTwoInnerDataWatchType = false;
        boolean bookDetailJavaLangObjectNull = false;
        BookDetailBean.InnerData bookDetailInnerData = null;
        boolean androidIntJavaLangObjectNullOneInnerDataWatchType = false;
        BookDetailBean bookDetail1 = bookDetail;
        // Every dirty bit leads here. The null check is only evaluated under 0xa because only the
        // visibility block uses it. updateRegistration moves the slot-0 observer to the current
        // InnerData, or drops it when null, so a replaced InnerData is watched from this pass on.
        if ((dirtyFlags & 0xf) != 0) {

            // bookDetail == null
            bookDetailJavaLangObjectNull = ((dirtyFlags & 0xa) != 0) && (bookDetail1 == null);
            if (bookDetail1 != null) {
                // read bookDetail.innerData
                bookDetailInnerData = bookDetail1.getInnerData();
            }
            updateRegistration(0, bookDetailInnerData);

            // With no InnerData, watchType stays 0 and both flags below are false, so neither
            // button is selected; with watchType 2 only reviewView is selected.
            if (bookDetailInnerData != null) {
                // read innerData.watchType
                innerDataWatchType = bookDetailInnerData.getWatchType();
            }
            // innerData.watchType == 2
            androidIntJavaLangObjectNullTwoInnerDataWatchType = innerDataWatchType == 2;
            // innerData.watchType == 1
            androidIntJavaLangObjectNullOneInnerDataWatchType = innerDataWatchType == 1;
        }
        if ((dirtyFlags & 0x8) != 0) {
            // Constant styling and the throttled click listeners are applied on a full
            // invalidation only, not on data changes.
            ViewBindAdapter.setViewBackground(this.rootLayout, -1118482, null, null, 1.0f, getColorFromResource(this.rootLayout, R.color.white), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindAdapter.setViewBackground(this.titleView, null, null, null, 0.0f, -1118482, null, null, 17.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindAdapter.setThrottleClick(this.commentView, this.firstClickListener);
            ViewBindAdapter.setViewBackground(this.commentView, getColorFromResource(this.commentView, R.color.common_accent), getColorFromResource(this.commentView, R.color.common_accent), null, 1.0f, getColorFromResource(this.commentView, R.color.light_tint), getColorFromResource(this.commentView, R.color.common_accent), null, 14.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextStyles.setTextColorStates(this.commentView, getColorFromResource(this.commentView, R.color.common_text_gray), null, null, getColorFromResource(this.commentView, R.color.white), null);
            ViewBindAdapter.setThrottleClick(this.reviewView, this.secondClickListener);
            ViewBindAdapter.setViewBackground(this.reviewView, getColorFromResource(this.reviewView, R.color.common_accent), getColorFromResource(this.reviewView, R.color.common_accent), null, 1.0f, getColorFromResource(this.reviewView, R.color.light_tint), getColorFromResource(this.reviewView, R.color.common_accent), null, 14.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextStyles.setTextColorStates(this.reviewView, getColorFromResource(this.reviewView, R.color.common_text_gray), null, null, getColorFromResource(this.reviewView, R.color.white), null);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // Visibility depends only on whether the bean is null, so it is refreshed when the
            // bean is reassigned or on a full invalidation.
            ViewBindAdapter.setVisibilityState(this.rootLayout, bookDetailJavaLangObjectNull, false);
        }
        if ((dirtyFlags & 0xf) != 0) {
            // Selection is refreshed on any dirty bit, so it tracks the watchType read in this
            // pass.
            this.commentView.setSelected(androidIntJavaLangObjectNullOneInnerDataWatchType);
            this.reviewView.setSelected(androidIntJavaLangObjectNullTwoInnerDataWatchType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookDetail.innerData
        flag 1 (0x2L): bookDetail
        flag 2 (0x4L): bookDetail.innerData.watchType
        flag 3 (0x8L): null
        flag mapping end*/
}
