/*
 * Binds a want-to-read card to a MineReadBean and to an observable selected flag, and routes the
 * card's two clicks back to onItemClick. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits in one
 * synchronized step and redraws just the groups they name. The selected flag is the only observed
 * field, so only its changes arrive through onFieldChange. Edits inside a bean show only once the
 * bean is set again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageLoader;
import app.ui.click.BookUtils;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.R;
import love.freebook.mine.bean.MineReadBean;
import mine.listener.PositionClickListener;
import per.wsj.library.AndRatingBar;

/**
 * Binding of a want-to-read card (mine_item_unread). It binds the bean's book like the read item
 * (ReadItemBindingImpl) does: the card opens the book (id 1) and the action row unwatches it
 * (id 2). Dirty bits: 1 for selected, 2 for bean, 4 for a full rebind.
 */
public class MineReadItemBinding extends ReadCardBinding implements PositionClickListener.OnPositionClick {

    /**
     * Slot 0 of the mapped array is the root, which becomes container; these ids fill slots 1 to 7
     * of the 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.authorText, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.scoreText, 5);
        sViewsWithIds.put(R.id.labelText, 6);
        sViewsWithIds.put(R.id.actionLayout, 7);
    }

    public long mDirtyFlags = -1;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public MineReadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MineReadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the selected flag, registered under local id 0.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (HolderImageView) bindings[1]
                , (TextView) bindings[5]
                , (AndRatingBar) bindings[4]
                , (TextView) bindings[6]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Both listeners are built once here but attached only on a full rebind, since
        // executeBindings sets them under bit 4 alone.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (the selected flag) with field id 0 counts; any other notification
        // returns false and marks nothing dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 == variableId) {
            // Registering under local id 0 makes later changes of this flag come back through
            // onFieldChange.
            updateRegistration(0, (ObservableBoolean) variable);
            this.selected = (ObservableBoolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
        } else if (6 == variableId) {
            this.bean = (MineReadBean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
        } else {
            return false;
        }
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
        ObservableBoolean selected = this.selected;
        MineReadBean bean = this.bean;
        // Runs for a bean change or a full rebind; a bean change alone, flags 2, skips the
        // listeners and the image clearing. A null bean gives a null book, so name, author and
        // cover are passed null and the BookUtils helpers receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            BookBean book = bean != null ? bean.getBook() : null;
            TextViewBindingAdapter.setText(this.titleText, book != null ? book.getName() : null);
            TextViewBindingAdapter.setText(this.authorText, book != null ? book.getAuthor() : null);
            ImageLoader.loadImage(this.coverImage, book != null ? book.getCover() : null, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.scoreText, BookUtils.rankText(book));
            RatingBarBindingAdapter.setRating(this.ratingBar, BookUtils.rankToStars(book));
            ViewBindAdapter.setVisibilityState(this.ratingBar, false, !BookUtils.isRecommended(book));
            TextViewBindingAdapter.setText(this.labelText, BookUtils.rankLabel(book));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindAdapter.setThrottleClick(this.container, mCallback1);
            ViewBindAdapter.setThrottleClick(this.actionLayout, mCallback2);
        }
        // Runs for a selected change or a full rebind. After setVariable(22, ...) the flags are 1,
        // so only this block runs; after invalidateAll they are 4, so all three blocks run. A null
        // flag counts as false.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.clearImage(this.coverImage, selected != null && selected.get());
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        MineReadBean bean = this.bean;
        // A click that arrives before any bean is set does nothing.
        if (bean == null) {
            return;
        }
        // Positions other than 1 and 2 fall through and do nothing.
        if (position == 1) {
            BookUtils.Companion.openDetail(bean.getBook());
        } else if (position == 2) {
            // A 想看 (type 1) row's button moves the book to 看过; a 看过 row's deletes it.
            if (bean.getWatch_type() == 1) {
                BookUtils.moveToRead(view, bean.getBook());
            } else {
                // Any watch type other than 1 is passed along with the book.
                BookUtils.unwatchBook(view, bean.getBook(), bean.getWatch_type());
            }
        }
    }
}
