/*
 * Binds a book list item. setVariable stores the book or the liked flag, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Bit 1 tracks the liked flag, bit 2 the book, and bit
 * 4 a full refresh from invalidateAll. A change inside the registered ObservableBoolean reaches
 * onFieldChange, which sets bit 1 again.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class BookItemBinding extends BookItemBaseBinding {
    /**
     * Guarded by this object's monitor; every writer and the read in executeBindings lock on this.
     */
    public long mDirtyFlags;
    public final ConstraintLayout layoutRoot;

    public BookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has five bound views, so mapBindings returns a five-slot array, which the
        // private constructor consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private BookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the author text, 2 the cover, 1 the divider and 3 the name; the 1 declares one
        // local field, the liked flag.
        super(bindingComponent, root, 1, (TextView) bindings[4], (HolderImageView) bindings[2], (View) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.authorView.setTag(null);
        this.coverView.setTag(null);
        this.divider.setTag(null);
        this.nameView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 just set with 4, so the first pass binds every view once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String bookName;
        String bookCover;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean observableBoolean = this.liked;
        BookBean bookBean = this.book;
        boolean liked = false;
        String bookAuthor = null;
        // Mask 5 means the liked flag changed or a full refresh is due, and mask 6 below means the
        // book changed or a full refresh is due. Example: after only setVariable(6, book) the
        // flags are 2, so 6 & 2 is nonzero and the texts and cover rebind, while 5 & 2 is zero and
        // clearImage is skipped.
        long j = 5 & dirtyFlags;
        if (j != 0 && observableBoolean != null) {
            liked = observableBoolean.get();
        }
        long j2 = 6 & dirtyFlags;
        // A null book leaves all three strings null, so the views are cleared instead of keeping
        // an earlier book.
        if (j2 == 0 || bookBean == null) {
            bookName = null;
            bookCover = null;
        } else {
            bookAuthor = bookBean.getAuthor();
            bookName = bookBean.getName();
            bookCover = bookBean.getCover();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.authorView, bookAuthor);
            ImageLoader.loadImage(this.coverView, bookCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.nameView, bookName);
        }
        if (j != 0) {
            // Receives false when no liked flag object is set.
            ImageLoader.clearImage(this.coverView, liked);
        }
        // Bit 4 comes only from invalidateAll, so the divider background is set on the first bind
        // and after full refreshes, never for data changes.
        if ((dirtyFlags & 4) != 0) {
            ViewBindAdapter.setViewBackground(this.divider, null, null, null, 0.0f, -657931, null, null, 13.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 == variableId) {
            ObservableBoolean item = (ObservableBoolean) variable;
            // Moves the change listener from any previous flag object to this one, so later set
            // calls on it arrive in onFieldChange.
            updateRegistration(0, item);
            this.liked = item;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(22);
            requestRebind();
            return true;
        } else if (6 != variableId) {
            return false;
        } else {
            this.book = (BookBean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
    }
}
