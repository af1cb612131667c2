/*
 * Binds one book row in a list: cover, name, author, a rank text and label, and an included rating
 * widget given a star value, with a tap on the shadow container opening the book's detail. Two
 * inputs drive it: the BookBean set by setBook and an observed ObservableBoolean cleared whose
 * value goes to ImageLoader.clearImage for the cover. Setters and observed changes set bits in
 * mDirtyFlags. executeBindings snapshots them, updates only the views whose masks match, then runs
 * the rating binding.
 */
package app.book.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listener.PositionClickListener;
import app.ui.binding.RatioBinding;
import app.ui.click.BookUtils;
import app.image.ImageLoader;

import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class BookItemBinding extends BookItemBaseBinding implements PositionClickListener.ItemClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The row layout at index 1 includes common_item_rating, which mapBindings puts in slot 7
        // of nine; book_shadow is found by id at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                1,
                new String[]{"common_item_rating"},
                new int[]{7},
                new int[]{love.freebook.book.R.layout.common_item_rating});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.book_shadow, 8);
    }

    // views
    @NonNull
    public final com.lihang.ShadowLayout shadowLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View.OnClickListener clickListener;

    public BookItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BookItemBinding(DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // A localFieldCount of 2 gives the two observer slots handled by onFieldChange: 0 for
        // cleared and 1 for the rating binding.
        super(bindingComponent,
                root,
                2,
                (TextView) bindings[4],
                (HolderImageView) bindings[2],
                (ImageView) bindings[8],
                (TextView) bindings[3],
                (RatioBinding) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]
        );
        // initialize components
        this.authorView.setTag(null);
        this.coverView.setTag(null);
        this.nameView.setTag(null);
        // Links the included rating binding so a rebind it requests goes through this binding.
        setContainedBinding(this.rating);
        this.rankView.setTag(null);
        this.rankLabelView.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the no-dependency bit and is also in the 0x9 and 0xc masks, so a full
                // invalidation runs every block; the rating binding is reset as well.
                mDirtyFlags = 0x8L;
        }
        rating.invalidateAll();
        requestRebind();
    }

    private boolean onChangeCleared(ObservableBoolean cleared, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A rating change only sets 0x2, which no block tests; executeBindingsOn at the end still lets
     * the rating binding apply its own changes.
     */
    private boolean onChangeRating(RatioBinding Rating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCleared((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRating((RatioBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is cleared and id 6 is the book; any other id returns false.
        if (22 == variableId) {
            setCleared((ObservableBoolean) variable);
        } else if (6 == variableId) {
            setBook((love.freebook.common.bean.book.BookBean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setCleared(@Nullable ObservableBoolean Cleared) {
        // Observes the new ObservableBoolean in slot 0 and stops observing the old one, so
        // toggling a stale flag no longer marks this row dirty.
        updateRegistration(0, Cleared);
        this.cleared = Cleared;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    private void setBook(@Nullable love.freebook.common.bean.book.BookBean Book) {
        // The book itself is not observed, so changes inside it show only after this setter or
        // invalidateAll.
        this.book = Book;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        // Opens the detail of the book bound at click time, passing it on as is, even when null.
        love.freebook.common.bean.book.BookBean Book = book;
        BookUtils.Companion.openDetail(Book);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rating.hasPendingBindings()) {
            return true;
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
        boolean boolean1 = false;
        float rankToStars = 0.0f;
        java.lang.String author = null;
        java.lang.String rankText = null;
        java.lang.String cover = null;
        java.lang.String rankLabel = null;
        java.lang.String name = null;
        ObservableBoolean cleared = this.cleared;
        love.freebook.common.bean.book.BookBean book1 = book;
        
        // cleared is read only when its bit or the initial bit is set; a null ObservableBoolean
        // counts as false, so clearImage then receives false.
        boolean1 = ((dirtyFlags & 0x9) != 0) && ((cleared != null) ? cleared.get() : false);
        // The three rank helpers receive the book even when it is null, while author, cover and
        // name stay null in that case and clear their views.
        if ((dirtyFlags & 0xc) != 0) {
        
            rankToStars = BookUtils.rankToStars(book1);
            rankText = BookUtils.rankText(book1);
            rankLabel = BookUtils.rankLabel(book1);
                if (book1 != null) {
                    author = book1.getAuthor();
                    cover = book1.getCover();
                    name = book1.getName();
                }
        }
        if ((dirtyFlags & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.authorView, author);
            ImageLoader.loadImage(this.coverView, cover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.rating.setRatio(rankToStars);
            TextViewBindingAdapter.setText(this.rankView, rankText);
            TextViewBindingAdapter.setText(this.rankLabelView, rankLabel);
        }
        // This runs after loadImage in the same pass, so when both the book and cleared changed,
        // the clear call comes last.
        if ((dirtyFlags & 0x9) != 0) {
            ImageLoader.clearImage(this.coverView, boolean1);
        }
        if ((dirtyFlags & 0x8) != 0) {
            ViewBindAdapter.setThrottleClick(this.shadowLayout, this.clickListener);
        }
        // The rating binding runs its pending work after setRatio, so the new star value shows in
        // this pass.
        executeBindingsOn(rating);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rating.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cleared
        flag 1 (0x2L): rating
        flag 2 (0x4L): book
        flag 3 (0x8L): null
        flag mapping end*/
}
