/*
 * Binds a book card to the view model's observable book field and lets a click clear that book.
 * Setting the view model marks bit 2, and executeBindings then registers local field 0 on the
 * model's book field, so later changes to that field mark bit 1 through onFieldChange. Each pass
 * shows the attraction or the author as title and the name as subtitle, loads the cover into two
 * views, and sets the root's visibility state by whether a book is present. A click on the mapped
 * image view in slot 5 reaches onItemClick, which empties the book field and so triggers another
 * rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;
import creator.ui.listener.PositionClickListener;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.creator.ui.create.LetterCreatorViewModel;
import love.freebook.reader.R;

public class LetterCreatorBinding2 extends LetterCreatorBaseBinding implements PositionClickListener.ClickCallback {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Built once with callback id 1 and pointing back to onItemClick; the same instance is
     * attached on every full refresh.
     */
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final ConstraintLayout layoutRoot;
    public final ImageView imageView3;

    static {
        // The cover mask has no binding expression and fills slot 6, which the base constructor
        // receives as its deleteView argument.
        VIEW_IDS.put(R.id.book_cover_mask, 6);
    }

    public LetterCreatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private LetterCreatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the title, 2 the cover, 1 the icon, 6 the mask and 3 the subtitle; one local
        // field, the book observable.
        super(bindingComponent, root, 1, (TextView) bindings[4], (HolderImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView3 = (ImageView) bindings[5];
        this.imageView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(LetterCreatorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies under id 6, the same id that setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no view model set, the click does nothing.
        LetterCreatorViewModel vm = this.viewModel;
        boolean z = vm != null;
        if (z) {
            // Setting the field to null fires its change listener, which marks bit 1, so the card
            // rebinds with missBook true.
            vm.getBook().set(null);
            vm.updatePublishState();
        }
    }

    @Override
    public void executeBindings() {
        BookBean book;
        String author = null;
        String bookSubtitle;
        String bookTitle;
        String bookCover;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LetterCreatorViewModel vm = this.viewModel;
        boolean missBook = false;
        boolean missTitle = false;
        // Mask 7 covers a book field change, a view model change or a full refresh; bits 8 and 16
        // are then chosen from missTitle.
        long j = 7 & dirtyFlags;
        if (j != 0) {
            ObservableField<BookBean> book2 = vm != null ? vm.getBook() : null;
            // Registering again on every pass follows a newly set view model; a null model passes
            // null and drops the old listener.
            updateRegistration(0, book2);
            book = book2 != null ? book2.get() : null;
            if (book != null) {
                String bookTitle3 = book.getAttraction();
                String bookSubtitle2 = book.getName();
                bookCover = book.getCover();
                bookTitle = bookTitle3;
                bookSubtitle = bookSubtitle2;
            } else {
                bookCover = null;
                bookTitle = null;
                bookSubtitle = null;
            }
            missBook = book == null;
            missTitle = bookTitle == null;
            if (j != 0) {
                dirtyFlags |= missTitle ? 16L : 8L;
            }
        } else {
            book = null;
            bookSubtitle = null;
            bookTitle = null;
            bookCover = null;
        }
        // Shows the author when the book has no attraction text
        String bookTitle4 = (dirtyFlags & 16) != 0 ? book != null ? book.getAuthor() : null : null;
        if ((dirtyFlags & 7) != 0) {
            // Example: a book with a null attraction sets bit 16, its author is read, and the
            // title view shows that author; a book with attraction text shows that text and the
            // author is never read.
            author = missTitle ? bookTitle4 : bookTitle;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleView, author);
            ImageLoader.loadImage(this.imageView, bookCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            // The same cover goes to both views, with different loader arguments.
            ImageLoader.loadImage(this.iconView, bookCover, null, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, true);
            TextViewBindingAdapter.setText(this.subtitleView, bookSubtitle);
            // missBook is true when the model, its field or the field's value is null.
            ViewBindAdapter.setVisibilityState(this.layoutRoot, missBook, false);
        }
        if ((dirtyFlags & 4) != 0) {
            // Bit 4 is set only by invalidateAll, so the throttled click listener is attached at
            // construction and again on full refreshes.
            ViewBindAdapter.setThrottleClick(this.imageView3, this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
        // Only local field 0, the book observable, is tracked, and only fieldId 0 marks bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> field = (ObservableField<?>) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        setViewModel((LetterCreatorViewModel) variable);
        return true;
    }
}
