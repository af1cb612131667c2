/*
 * Binds one book item: the three setters store their value, set a dirty bit and request a rebind,
 * and executeBindings snapshots the bits to decide which views to touch. A book change fills the
 * title, author, name and summary texts, both cover images, the rating child and the container's
 * visibility state. A liked change clears or keeps both cover images, and an expanded change swaps
 * the container's click listener. The included rating binding is flushed at the end of every pass,
 * so its ratio shows in the same frame.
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
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.ui.click.BookClickListener;
import app.ui.click.BookUtils;
import app.image.ImageLoader;
import love.freebook.common.R;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;

public class BookItemBinding extends BookItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsSparse;
    public final ConstraintLayout containerLayout;
    /**
     * Bits: 1 liked, 2 rating child, 4 book, 8 expanded, 0x10 full refresh; 0x20 and 0x40 are only
     * set inside executeBindings to record which title source was chosen.
     */
    public long dirtyFlags;

    static {
        // Nine binding slots: slot 0 is the root and holds the included rating layout in slot 7,
        // and the cover image found by id goes to slot 8.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"common_item_rating"}, new int[]{7}, new int[]{R.layout.common_item_rating});
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.coverImg, 8);
    }

    public BookItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewIdsSparse));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 4 title, 2 cover, 1 cover shadow, 8 the id-mapped view, 3 author, 7 rating
        // child, 6 name, 5 summary; the 2 local fields are the liked observable and the rating
        // child.
        super(bindingComponent, view, 2,

                (TextView) bindings[4], (HolderImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[8],
                (TextView) bindings[3], (RatioBinding) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);

        // The -1 is replaced by 0x10 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;

        // Tags are reset after mapBindings has used them to locate the views.
        titleView.setTag(null);
        coverView.setTag(null); ///封面
        coverShadowView.setTag(null);  //封面阴影
        authorView.setTag(null);
        if (ratingItem != null) setContainedBinding(ratingItem);
        nameView.setTag(null);
        summaryView.setTag(null);

        containerLayout = (ConstraintLayout) bindings[0]; ///包括一切的布局
        containerLayout.setTag(null);
        // Lets DataBindingUtil find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the liked observable registered in setLiked and 1 is the rating child;
        // any other id reports no change.
        switch (localFieldId) {

            case 0:
                return onChangeLiked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRatingItem((RatioBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {//映射变量
        boolean variableSet = true;
        // Ids 22, 6 and 1 match the ones setLiked, setBook and setExpanded pass to
        // notifyPropertyChanged; a null for id 1 throws on unboxing, and an unknown id returns
        // false.
        if (22 == variableId) {
            setLiked((ObservableBoolean) variableValue);
        } else if (6 == variableId) {
            setBook((BookBean) variableValue);
        } else if (1 == variableId) {
            setExpanded((Boolean) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean value) {
        expanded = value;
        // Bits are ORed under the lock, so a concurrent snapshot in executeBindings cannot lose
        // them.
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setBook(BookBean value) {
        book = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setLiked(ObservableBoolean value) {
        // Moves the observer from any previous observable to this one, so later value changes on
        // it reach onChangeLiked and set bit 1.
        updateRegistration(0, value);
        this.liked = value;///变量liked存放value
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        // Read and clear atomically; a setter running during the pass sets fresh bits and requests
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean liked = this.liked;
        BookBean book = this.book;
        boolean expanded = this.expanded;

        // 17 means liked (1) or full refresh (0x10).
        long likedDirtyFlags = dirtyFlags & 17L;

        boolean likedEmptyState =
                likedDirtyFlags != 0L && liked != null && liked.get();

        String bookAttraction = null;
        String bookCove = null;
        String coverName = null;
        String summary = null;
        float bookRank = 0f;
        String ranktext = null;

        String rankName = null;
        BookClickListener listener = null;

        // 28 means book, expanded or full refresh; the 20 mask below narrows it to book or full
        // refresh.
        long bookDirtyFlags = dirtyFlags & 28L;

        boolean bookOrigins = false;
        boolean bookIf = false;

        if (bookDirtyFlags != 0L) {

            long bookLetVDirtyFlags = dirtyFlags & 20L;

            if (bookLetVDirtyFlags != 0L) {
                if (book != null) {
                    bookAttraction = book.getAttraction();
                    bookCove = book.getCover();
                    coverName = book.getName();
                }
                bookRank = BookUtils.rankToStars(book);
                bookIf = book == null;
                ranktext = BookUtils.rankText(book);
                rankName = BookUtils.rankLabel(book);
                // A null attraction, including the case of no book at all, sets 0x40 so the author
                // is read below; otherwise 0x20 is set.
                bookOrigins = bookAttraction == null;

                if (bookLetVDirtyFlags != 0L) {
                    dirtyFlags |= bookOrigins ? 0x40L : 0x20L;
                }
            }
            // The listener exists only while expanded; when collapsed, null reaches
            // setThrottleClick, and an expanded change alone gets here because 8 is in the 28
            // mask.
            if (expanded) {
                listener = new BookClickListener(book);
            }
        }

        String summary1 = null;
        // 0x40 can only come from the branch above in this same pass, because invalidateAll
        // overwrites the flags with 0x10.
        long summaryDirtyFlags = dirtyFlags & 64L;

        if (summaryDirtyFlags != 0L) {
            if (book != null) {
                summary1 = book.getAuthor();
            }
        }
        long bookAttractionDirtyFlags = dirtyFlags & 20L;

        if (bookAttractionDirtyFlags != 0L) {
            // Example: attraction null and author A gives title A, attraction B gives B whatever
            // the author, and with no book both are null.
            summary =  bookOrigins ?summary1 :bookAttraction ;
        }

        if (bookAttractionDirtyFlags != 0L) {

            TextViewBindingAdapter.setText(titleView, summary);
            // Both cover views load the same cover URL; the shadow call differs only in the 8f
            // value and the final true flag.
            ImageLoader.loadImage(coverView, bookCove, null, 0, 0f, 0f, 0f, 0f, 0f, false); //加载书籍的基础视图
            ImageLoader.loadImage(coverShadowView, bookCove, null, 0, 8f, 0f, 0f, 0f, 0f, true);  //加载阴影

            TextViewBindingAdapter.setText(authorView, coverName);
            ratingItem.setRatio(bookRank);//分数

            TextViewBindingAdapter.setText(nameView, ranktext);
            TextViewBindingAdapter.setText(summaryView, rankName);
            // bookIf is true only when book is null.
            ViewBindAdapter.setVisibilityState(containerLayout, bookIf,false);//显示状态
        }

        // likedEmptyState is true only for a non-null observable that holds true, and both cover
        // views get the same value.
        if ((likedDirtyFlags) != 0L) {
            ImageLoader.clearImage(coverView , likedEmptyState);
            ImageLoader.clearImage(coverShadowView,likedEmptyState);
        }

        if (bookDirtyFlags != 0L) {
            ViewBindAdapter.setThrottleClick(containerLayout, listener);
        }

        // Runs on every pass, which also covers bit 2 from rating changes, since no mask above
        // reads it.
        executeBindingsOn(ratingItem);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending if any own bit is set or the rating child still has work.
        if (ratingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops earlier bits; 0x10 is inside the liked, book and text masks, so
            // everything is rebound.
            dirtyFlags = 0x10L;
        }
        ratingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included rating binding must see the same lifecycle owner as its parent.
        ratingItem.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls

    private boolean onChangeRatingItem(RatioBinding ratioItem, int fieldId) {

        // Only a whole-object change (BR._all) marks bit 2; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiked(ObservableBoolean observableBoolean, int fieldId) {

        // Only BR._all marks bit 1; the new value itself is read later in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

}
