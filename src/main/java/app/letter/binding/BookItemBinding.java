/*
 * Binds a book list item layout. setVariable stores the book or the observable selection flag,
 * sets a dirty bit and schedules a rebind; executeBindings later reads a snapshot of those bits to
 * decide which views to refresh. Bit 1 marks a selection change, bit 2 a change reported for the
 * rating include, bit 4 a new book and bit 8 a full refresh from invalidateAll. The included
 * rating layout is driven as a child binding, and its own pending work runs at the end of every
 * pass. Clicks on the corner image and on the reason text both go through onItemClick to the
 * book's detail page.
 */
package app.letter.binding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImageLoader;
import app.letter.click.ClickListener;
import app.ui.binding.RatioBinding;
import app.ui.click.BookUtils;

import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class BookItemBinding extends BookItemBaseBinding implements ClickListener.ItemClickCallback {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with bit 8 before
     * any binding runs.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextView reasonText2;
    public final ImageView cornerImage2;
    public final TextView reasonText;
    public final View.OnClickListener textClickListener;
    public final View.OnClickListener imageClickListener;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;


    static {
        // There are twelve binding slots. The rating layout is included into the root (slot 0) and
        // lands in slot 10, and the view with id book_cover_mask, which has no binding expression,
        // is mapped to slot 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                0,
                new String[]{"common_item_rating"},
                new int[]{10},
                new int[]{R.layout.common_item_rating});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_cover_mask, 11);
    }

    public BookItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns the views indexed by slot; the
        // private constructor then casts them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, sViewsWithIds));
    }

    // The views are looked up first because the base constructor takes them.
    private BookItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2,
                (TextView) bindings[5],
                (HolderImageView) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[11],
                (TextView) bindings[4],
                (RatioBinding) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[6]);
        // Each mapped view's tag is cleared once its slot has been read, because the layout's
        // binding markers were stored in those tags.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.blurCover.setTag(null);
        this.authorText.setTag(null);

        // The included rating layout is registered as a contained child of this binding.
        RatioBinding ratioBinding = this.ratingInclude;
        if (ratioBinding != null) {
            setContainedBinding(ratioBinding);
        }

        this.indexText.setTag(null);
        this.categoryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonText2 = (TextView) bindings[3];
        this.reasonText2.setTag(null);
        this.cornerImage2 = (ImageView) bindings[8];
        this.cornerImage2.setTag(null);
        this.reasonText = (TextView) bindings[9];
        this.reasonText.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets later lookups for that
        // view return this instance.
        view.setTag(R.id.dataBinding, this);
        // Each listener is tagged with the id that onItemClick tests: 1 for the image listener and
        // 2 for the text listener.
        this.textClickListener = new ClickListener(this, 2);
        this.imageClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the selection flag registered in setVariable; local field 1 is routed
        // to the rating include handler.
        switch (localFieldId) {
            case 0:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRatingInclude((RatioBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the item dirty; any other property id
        // returns false, meaning no rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRatingInclude(RatioBinding ratioBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Variable id 22 swaps the observed selection flag. updateRegistration drops the listener
        // on the previous ObservableBoolean and listens on the new one under local field 0, so
        // later set() calls reach onChangeSelected.
        if (22 == variableId) {
            updateRegistration(0, (ObservableBoolean) variable);
            this.selected = (ObservableBoolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(22);
            requestRebind();
            handled = true;
        } else if (6 == variableId) {
            // The book is not registered as an observable here, so later edits to the same
            // BookBean object are not picked up until the book is set again or the binding is
            // invalidated.
            this.book = (BookBean) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Both listeners lead to the same page. The book is read at click time, so a recycled item
        // opens whichever book it currently holds.
        if (i == 1 || i == 2) {
            BookBean bookBean = this.book;
            BookUtils.Companion.openDetail(bookBean);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Snapshot and reset the bits under the lock, so changes that arrive while views are being
        // updated set fresh bits and schedule another pass.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean selected = this.selected;
        BookBean book = this.book;
        boolean isSelected;
        // Mask 9 is the selection bit or the full-refresh bit; a null flag, or neither bit set,
        // counts as not selected.
        if ((dirty & 9) != 0 && selected != null) {
            isSelected = selected.get();
        } else {
            isSelected = false;
        }
        String defaultTitle = null;
        // Mask 12 is a new book or a full refresh. Every book-derived value is computed only then;
        // otherwise it stays null or zero and no book view is written.
        long bookDirty = dirty & 12;
        CharSequence reason;
        float rating;
        String rankText;
        String positionText;
        String rankLabel;
        boolean noAttraction;
        String attraction;
        String name;
        boolean noReason;
        String cover;
        if (bookDirty != 0) {
            String recommendReason;
            if (book != null) {
                attraction = book.getAttraction();
                recommendReason = book.getRecommendReason();
                cover = book.getCover();
                name = book.getName();
            } else {
                attraction = null;
                recommendReason = null;
                cover = null;
                name = null;
            }
            noReason = true;
            if (book != null) {
                String bookReason = book.getRecommendReason();
                // A null or empty reason gives an empty string; a non-empty one gets the label
                // prefix prepended.
                if (!(bookReason == null || bookReason.length() == 0)) {
                    SpannableString spannableString = new SpannableString(kotlin.jvm.internal.Intrinsics.stringPlus("推荐理由：",
                            book.getRecommendReason()));
                    reason = spannableString;
                    // Colour the five-character label prefix.
                    spannableString.setSpan(new ForegroundColorSpan(-13421773), 0, 5, 18);
                } else {
                    reason = "";
                }
            } else {
                reason = "";
            }
            rating = BookUtils.rankToStars(book);
            rankText = BookUtils.rankText(book);
            int position;
            if (book == null) {
                position = 0;
            } else {
                position = book.getIndex();
            }
            // The index is zero-based and is shown one-based, zero-padded below 10: index 0 gives
            // "01", index 8 gives "09" and index 9 gives "10". A null book shows "01".
            position++;
            positionText = position > 9 ? String.valueOf(position) : kotlin.jvm.internal.Intrinsics.stringPlus("0", Integer.valueOf(position));
            rankLabel = BookUtils.rankLabel(book);
            noAttraction = attraction == null;
            // noReason is true only when the reason is null. An empty non-null reason still clears
            // it, while its text is set to an empty string.
            if (recommendReason != null) {
                noReason = false;
            }
            if (bookDirty != 0) {
                // Bit 32 records that the title must fall back to the author; bit 16 marks the
                // attraction branch.
                dirty |= noAttraction ? 32L : 16L;
            }
        } else {
            reason = null;
            rankText = null;
            positionText = null;
            rankLabel = null;
            name = null;
            cover = null;
            attraction = null;
            noReason = false;
            rating = 0.0f;
            noAttraction = false;
        }
        // The author is fetched only on the fallback path, so a book with non-null attraction text
        // never calls getAuthor here.
        String author = (32 & dirty) != 0 && book != null ? book.getAuthor() : null;
        long titleDirty = 12 & dirty;
        // The title is the attraction when it is non-null, otherwise the author. For example,
        // attraction null and author "A" gives "A", while an attraction of "" is kept as an empty
        // title.
        String title = titleDirty != 0 ? noAttraction ? author : attraction : defaultTitle;
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            // Both image views load the same cover value with different loader arguments; a null
            // cover is passed through as is.
            ImageLoader.loadImage(this.coverImage, cover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            ImageLoader.loadImage(this.blurCover, cover, null, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, true);
            TextViewBindingAdapter.setText(this.authorText, name);
            this.ratingInclude.setRatio(rating);
            TextViewBindingAdapter.setText(this.indexText, rankText);
            TextViewBindingAdapter.setText(this.categoryText, rankLabel);
            TextViewBindingAdapter.setText(this.reasonText2, positionText);
            TextViewBindingAdapter.setText(this.reasonText, reason);
            // The visibility state follows noReason, so it depends on whether the reason is null,
            // not on whether it is empty.
            ViewBindAdapter.setVisibilityState(this.reasonText, noReason, false);
        }
        if ((dirty & 9) != 0) {
            // The cover images are cleared with the selection state when selection changes or on a
            // full refresh; a change to the book alone skips this step.
            ImageLoader.clearImage(this.coverImage, isSelected);
            ImageLoader.clearImage(this.blurCover, isSelected);
        }
        // The listeners are final, so they are attached only on a full refresh.
        if ((dirty & 8) != 0) {
            ViewBindAdapter.setThrottleClick(this.cornerImage2, this.imageClickListener);
            ViewBindAdapter.setThrottleClick(this.reasonText, this.textClickListener);
        }
        // The included rating binding runs its own pending bindings here, after setRatio above has
        // updated it.
        executeBindingsOn(this.ratingInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included rating binding still
        // has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.ratingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Earlier bits are replaced by bit 8, which every
            // mask tested in executeBindings contains, so nothing is lost.
            this.dirtyFlags = 8L;
        }
        ratingInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included rating layout observes the same lifecycle.
        ratingInclude.setLifecycleOwner(lifecycleOwner);
    }
}
