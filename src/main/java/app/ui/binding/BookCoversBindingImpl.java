/*
 * Binds a list of books and a loading flag onto a row of cover images and a count label. The
 * setters and onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views whose inputs
 * changed. Bit 0x1 is the loading flag, 0x2 the book list and 0x4 a full invalidation. So mask 0x5
 * means loading or everything, and 0x6 means books or everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.image.ImageLoader;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class BookCoversBindingImpl extends BookCoversBinding {

    /**
     * Maps the book_cover_mask view to slot 6 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the
     * full-invalidation bit 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.book_cover_mask, 6);
    }

    public BookCoversBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout into a 7-slot array: 0 root layout, 1 main cover, 2 to 4
        // the holder covers, 5 count text, 6 the mask.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BookCoversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one observable slot, which setLoading registers as local id
        // 0.
        super(bindingComponent, root, 1, (ImageView)bindings[1], (ImageView)bindings[6],
                (HolderImageView)bindings[2], (HolderImageView)bindings[3], (HolderImageView)bindings[4]);
        // Clears the tag each view carried for mapping, now that the reference is held.
        this.coverMain.setTag((Object)null);
        this.coverLeft.setTag((Object)null);
        this.coverCenter.setTag((Object)null);
        this.coverRight.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.countText = (TextView)bindings[5];
        this.countText.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    /**
     * Only local id 0, the registered loading flag, is observed. A change with property id 0 marks
     * bit 0x1, so the next executeBindings reapplies the loading state. Any other combination
     * returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        final ObservableBoolean observableBoolean = (ObservableBoolean)o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Id 22 goes to setLoading and id 6 to setBooks, the same ids each setter passes to
     * notifyPropertyChanged; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (22 == n) {
            this.setLoading((ObservableBoolean)o);
        } else {
            if (6 != n) {
                return false;
            }
            this.setBooks((List)o);
        }
        return true;
    }

    /**
     * The list is not registered for observation, so in-place changes to it show only after
     * setBooks is called again or everything is invalidated.
     */
    @Override
    public void setBooks(final List mBooks) {
        this.mBooks = mBooks;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setLoading(final ObservableBoolean mLoading) {
        // Registering at id 0 moves the listener from any earlier flag to this one, so toggling
        // the new flag reaches onFieldChange.
        this.updateRegistration(0, mLoading);
        this.mLoading = mLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // queues a fresh pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableBoolean mLoading = this.mLoading;
        final List mBooks = this.mBooks;
        boolean loading;
        // A null flag counts as not loading.
        if ((mDirtyFlags & 0x5L) != 0x0L && mLoading != null) {
            loading = mLoading.get();
        }
        else {
            loading = false;
        }
        boolean booksNull;
        boolean moreThanTwo;
        boolean atMostFour;
        boolean moreThanThree;
        String count;
        boolean moreThanFour;
        String mainCover;
        boolean atMostThree;
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            Object bookObject;
            int size;
            if (mBooks != null) {
                // getFromList returns null past the end, so a list shorter than three gives no
                // main cover; the main cover is the element at index 2.
                bookObject = ViewDataBinding.getFromList(mBooks, 2);
                size = mBooks.size();
            }
            else {
                bookObject = null;
                size = 0;
            }
            booksNull = mBooks == null;
            // Bits from 0x8 upward go only into this local copy and record which way each size
            // test went; the steps below read 0x10 and 0x40 to decide whether to look up the
            // fourth and fifth books.
            mDirtyFlags |= booksNull ? 1024L : 512L;
            final BookBean bookBean = (BookBean)bookObject;
            atMostThree = size <= 3;
            moreThanFour = size > 4;
            moreThanTwo = size > 2;
            atMostFour = size <= 4;
            // The count text is "共", the size, then "本". With 5 books it is built from
            // "共" + 5 followed by "本".
            final String total = "共" + size;
            moreThanThree = size > 3;
            // Example: 5 books set 64 and 0x10, so indexes 4 and 3 are read below; 4 books set
            // only 0x10; 3 books set neither.
            mDirtyFlags |= moreThanFour ? 64L : 32L;
            mDirtyFlags |= moreThanTwo ? 256L : 128L;
            mDirtyFlags |= moreThanThree ? 0x10L : 0x8L;
            mainCover = bookBean != null ? bookBean.getCover() : null;
            count = total + "本";
        }
        else {
            moreThanTwo = false;
            moreThanThree = false;
            atMostFour = false;
            booksNull = false;
            atMostThree = false;
            count = null;
            moreThanFour = false;
            mainCover = null;
        }
        String fourthCover = null;
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            final BookBean bookBean = (BookBean)(mBooks != null ? ViewDataBinding.getFromList(mBooks, 3) : null);
            if (bookBean != null) {
                fourthCover = bookBean.getCover();
            }
        }
        String fifthCover = null;
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            final BookBean bookBean = (BookBean)(mBooks != null ? ViewDataBinding.getFromList(mBooks, 4) : null);
            if (bookBean != null) {
                fifthCover = bookBean.getCover();
            }
        }
        final boolean booksChanged = (mDirtyFlags & 0x6L) != 0x0L;
        String leftCover;
        boolean rootFlag;
        if (booksChanged) {
            // The left cover reuses the main cover's URL when there are more than two books;
            // otherwise it is null.
            leftCover = moreThanTwo ? mainCover : null;
            // A null list and any list of three or fewer give the same root state flag: 0 or 3
            // books give true, 4 give false.
            rootFlag = booksNull ? true : atMostThree;
        }
        else {
            rootFlag = false;
            leftCover = null;
        }
        String rightCover;
        String centerCover;
        if (booksChanged) {
            rightCover = moreThanFour ? fifthCover : null;
            centerCover = moreThanThree ? fourthCover : null;
        }
        else {
            rightCover = null;
            centerCover = null;
        }
        // Runs for a loading change or a full invalidation, passing the current loading value to
        // all four covers before any new load below.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            ImageLoader.clearImage(this.coverMain, loading);
            ImageLoader.clearImage(this.coverLeft, loading);
            ImageLoader.clearImage(this.coverCenter, loading);
            ImageLoader.clearImage(this.coverRight, loading);
        }
        // Example with 4 books: main from index 2, left the same URL, center from index 3, right
        // null, and the count text built for 4.
        if (booksChanged) {
            ImageLoader.loadImage(this.coverMain, mainCover, null, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, true);
            ImageLoader.loadImage(this.coverLeft, leftCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            ImageLoader.loadImage(this.coverCenter, centerCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            // The center cover's state flag is true for three or fewer books, and the right
            // cover's is true for four or fewer.
            ViewBindAdapter.setVisibilityState(this.coverCenter, atMostThree, false);
            ImageLoader.loadImage(this.coverRight, rightCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            ViewBindAdapter.setVisibilityState(this.coverRight, atMostFour, false);
            ViewBindAdapter.setVisibilityState(this.rootLayout, rootFlag, false);
            TextViewBindingAdapter.setText(this.countText, count);
        }
    }
}
