/*
 * Binds one letter list item by passing a letter and a liked flag down to eight included child
 * bindings and a ViewStub-backed comment stub. setVariable stores either value, registers it for
 * observation and marks a dirty bit. executeBindings then pushes the new values into the children
 * and executes each child at once, so the whole item is current after one pass. A click on the
 * inner layout passes the letter to LetterActions.openLetter. hasPendingBindings, invalidateAll
 * and setLifecycleOwner each forward to the same eight children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.lihang.ShadowLayout;

import java.util.List;

import app.ui.click.LetterActions;
import app.ui.click.index.IndexClickListener;
import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class LetterItemBinding3 extends LetterItemBaseBinding implements IndexClickListener.Callback {

    /**
     * Lists the eight layouts included under slot 1, the inner layout, placed in array slots 2 to
     * 9 in the listed order.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Gives the divider slot 10 and the comment ViewStub slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ShadowLayout shadowLayout;
    public final ConstraintLayout layout;
    /**
     * Built in the constructor with this item as callback and id 1; attached to the inner layout
     * on full invalidation.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x200 stand for local observable ids 0 to 9 and 0x400 for full invalidation;
     * 0x408 means liked or everything, and 0x410 means letter or everything.
     */
    public long mDirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[] { "common_item_letter_user", "common_item_letter_content", "common_item_letter_book", "common_item_letter_book", "common_item_letter_book", "common_item_letter_books", "common_item_letter_topic_list", "common_item_letter_like_group" }, new int[] { 2, 3, 4, 5, 6, 7, 8, 9 }, new int[] { R.layout.common_item_letter_user, R.layout.common_item_letter_content, R.layout.common_item_letter_book, R.layout.common_item_letter_book, R.layout.common_item_letter_book, R.layout.common_item_letter_books, R.layout.common_item_letter_topic_list, R.layout.common_item_letter_like_group });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.commentStub, 11);
    }

    public LetterItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots: 0 the ShadowLayout root, 1 the inner layout, 2 to 9 the
        // included bindings, 10 the divider, 11 the ViewStub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LetterItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots are reserved; ids 3 and 4 hold the liked flag and the letter, and
        // onFieldChange casts the others to child binding types.
        super(bindingComponent, root, 10, (BookItemBaseBinding)bindings[4], (BookItemBaseBinding)bindings[5], (BookItemBaseBinding)bindings[6],
                (BookCoversBinding)bindings[7], new ViewStubProxy((ViewStub)bindings[11]), (LetterContentBinding)bindings[3],
                (View)bindings[10], (LetterBinding)bindings[9], (LetterTopicsBaseBinding)bindings[8], (LetterBaseBinding)bindings[2]);
        // Each present child is linked to this binding with setContainedBinding, so the child's
        // rebind requests are handled through this item.
        if(this.firstBookItem != null){
            setContainedBinding(this.firstBookItem);
        }
        if(this.secondBookItem != null){
            setContainedBinding(this.secondBookItem);
        }
        if(this.thirdBookItem != null){
            setContainedBinding(this.thirdBookItem);
        }
        if(this.itemWithExtra != null){
            setContainedBinding(this.itemWithExtra);
        }
        // The stub proxy is told its parent so a binding created when it inflates can be tied to
        // this item.
        this.stubView.setContainingBinding(this);
        if(this.ratingItem != null){
            setContainedBinding(this.ratingItem);
        }
        if(this.likeGroup != null){
            setContainedBinding(this.likeGroup);
        }
        this.shadowLayout = (ShadowLayout)bindings[0];
        this.shadowLayout.setTag((Object)null);
        this.layout = (ConstraintLayout)bindings[1];
        this.layout.setTag((Object)null);
        if(this.topicList != null){
            setContainedBinding(this.topicList);
        }
        if(this.contentItem != null){
            setContainedBinding(this.contentItem);
        }
        root.setTag(R.id.dataBinding, (Object)this);
        // Created after the views are assigned; invalidateAll then sets 0x400, so the first pass
        // attaches it.
        this.clickListener = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Local id n maps to bit 1 << n: id 4, the letter, marks 16 and id 9 marks 0x200. Only
     * property id 0 marks anything; other property ids and unknown local ids return false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        final boolean b = true;
        switch (n) {
            default:
                return false;
            case 9: {
                final LetterBinding letterBinding = (LetterBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                    return b;
                }
            }
            case 8: {
                final LetterTopicsBaseBinding letterTopicsBaseBinding = (LetterTopicsBaseBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                    return b;
                }
            }
            case 7: {
                final LetterBaseBinding letterBaseBinding = (LetterBaseBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                    return b;
                }
            }
            case 6: {
                final BookItemBaseBinding bookItemBaseBinding = (BookItemBaseBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    return b;
                }
            }
            case 5: {
                final BookItemBaseBinding bookItemBaseBinding2 = (BookItemBaseBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    return b;
                }
            }
            case 4: {
                final LetterBean letterBean = (LetterBean)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return b;
                }
            }
            case 3: {
                final ObservableBoolean observableBoolean = (ObservableBoolean)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return b;
                }
            }
            case 2: {
                final BookItemBaseBinding bookItemBaseBinding3 = (BookItemBaseBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return b;
                }
            }
            case 1: {
                final BookCoversBinding bookCoversBinding = (BookCoversBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return b;
                }
            }
            case 0: {
                final LetterContentBinding letterContentBinding = (LetterContentBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return b;
                }
            }
        }
    }

    /**
     * Id 22 is the liked flag, registered at local id 3 and marked with 0x8. Id 6 is the letter,
     * registered at id 4 and marked with 0x10. Any other id returns false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (22 == n) {
            final ObservableBoolean liked = (ObservableBoolean)o;
            this.updateRegistration(3, liked);
            this.liked = liked;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(22);
            this.requestRebind();
        } else {
            if (6 != n) {
                return false;
            }
            final LetterBean letter = (LetterBean)o;
            this.updateRegistration(4, letter);
            this.letter = letter;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags under the lock means a variable set during this pass queues
        // another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableBoolean liked = this.liked;
        final LetterBean letter = this.letter;
        if ((mDirtyFlags & 0x408L) != 0x0L && liked != null) {
            liked.get();
        }
        List<BookBean> book;
        List<TopicBean> topic;
        boolean hasSecondBook;
        boolean hasFirstBook;
        boolean hasThirdBook;
        // Book and topic lists are read only when the letter changed or everything is invalid; a
        // null letter or a null book list counts as zero books.
        if ((mDirtyFlags & 0x410L) != 0x0L) {
            if (letter != null) {
                book = letter.getBook();
                topic = letter.getTopic();
            }
            else {
                book = null;
                topic = null;
            }
            int size;
            if (book != null) {
                size = book.size();
            }
            else {
                size = 0;
            }
            // The third book needs exactly three entries, while the first two need more than zero
            // and more than one. Example: two books give first and second with no third; four
            // books give first and second and a null third.
            hasSecondBook = size > 1;
            hasFirstBook = size > 0;
            hasThirdBook = size == 3;
            // These bits go only into the local copy and mark which book lookups below may run.
            mDirtyFlags |= hasSecondBook ? 0x1000L : 0x800L;
            mDirtyFlags |= hasFirstBook ? 0x10000L : 0x8000L;
            mDirtyFlags |= hasThirdBook ? 0x4000L : 0x2000L;
        }
        else {
            book = null;
            topic = null;
            hasThirdBook = false;
            hasSecondBook = false;
            hasFirstBook = false;
        }
        // Each getFromList runs only after its marker bit is set, so books the size tests rule out
        // stay null.
        BookBean thirdBook = (mDirtyFlags & 0x4000L) != 0x0L && book != null ? ViewDataBinding.getFromList(book, 2) : null;
        BookBean firstBook = (mDirtyFlags & 0x10000L) != 0x0L && book != null ? ViewDataBinding.getFromList(book, 0) : null;
        BookBean secondBook = (mDirtyFlags & 0x1000L) != 0x0L && book != null ? ViewDataBinding.getFromList(book, 1) : null;
        final boolean letterChanged = (mDirtyFlags & 0x410L) != 0x0L;
        // The size tests override any lookup result, and with no letter change all three books are
        // null.
        if (letterChanged) {
            if (!hasSecondBook) {
                secondBook = null;
            }
            if (!hasThirdBook) {
                thirdBook = null;
            }
            if (!hasFirstBook) {
                firstBook = null;
            }
        }
        else {
            firstBook = null;
            thirdBook = null;
            secondBook = null;
        }
        if (letterChanged) {
            this.firstBookItem.setBook(firstBook);
            this.secondBookItem.setBook(secondBook);
            this.thirdBookItem.setBook(thirdBook);
            // The whole list, possibly null, goes to itemWithExtra, while each single-book child
            // gets its own book or null.
            this.itemWithExtra.setBooks(book);
            this.ratingItem.setLetter(letter);
            this.likeGroup.setLetter(letter);
            this.topicList.setTopics(topic);
            this.contentItem.setLetter(letter);
        }
        // The same liked flag object is passed to six children through their setLiked, setLoading
        // or setSelected setters.
        if ((mDirtyFlags & 0x408L) != 0x0L) {
            this.firstBookItem.setLiked(liked);
            this.secondBookItem.setLiked(liked);
            this.thirdBookItem.setLiked(liked);
            this.itemWithExtra.setLoading(liked);
            this.ratingItem.setLoading(liked);
            this.contentItem.setSelected(liked);
        }
        // The click handler and background depend on no variable, so they are applied only when
        // bit 0x400 is set, which invalidateAll does.
        if ((mDirtyFlags & 0x400L) != 0x0L) {
            ViewBindAdapter.setThrottleClick(this.layout, this.clickListener);
            ViewBindAdapter.setViewBackground(this.layout, null, null, null, 0.0f, getColorFromResource(this.layout, R.color.white), null, null, 13.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Children run after receiving their new values, so the item is fully bound in this one
        // call; each runs even when this item had no dirty bits, so child-only changes also apply.
        executeBindingsOn(this.contentItem);
        executeBindingsOn(this.ratingItem);
        executeBindingsOn(this.firstBookItem);
        executeBindingsOn(this.secondBookItem);
        executeBindingsOn(this.thirdBookItem);
        executeBindingsOn(this.itemWithExtra);
        executeBindingsOn(this.topicList);
        executeBindingsOn(this.likeGroup);
        // The comment stub has a binding only once inflated; before that it is skipped.
        final ViewDataBinding stubBinding = this.stubView.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    /**
     * Checks this item's bits first, then each of the eight children in turn, and returns at the
     * first one with work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentItem.hasPendingBindings()) {
            return true;
        }
        if (this.ratingItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstBookItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondBookItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdBookItem.hasPendingBindings()) {
            return true;
        }
        if (this.itemWithExtra.hasPendingBindings()) {
            return true;
        }
        if (this.topicList.hasPendingBindings()) {
            return true;
        }
        if (this.likeGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets this item to the full-invalidation bit, then invalidates every child, so the next
     * pass redraws the whole item.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.contentItem.invalidateAll();
        this.ratingItem.invalidateAll();
        this.firstBookItem.invalidateAll();
        this.secondBookItem.invalidateAll();
        this.thirdBookItem.invalidateAll();
        this.itemWithExtra.invalidateAll();
        this.topicList.invalidateAll();
        this.likeGroup.invalidateAll();
        this.requestRebind();
    }

    /**
     * Each child gets the same owner as this item.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentItem.setLifecycleOwner(lifecycleOwner);
        this.ratingItem.setLifecycleOwner(lifecycleOwner);
        this.firstBookItem.setLifecycleOwner(lifecycleOwner);
        this.secondBookItem.setLifecycleOwner(lifecycleOwner);
        this.thirdBookItem.setLifecycleOwner(lifecycleOwner);
        this.itemWithExtra.setLifecycleOwner(lifecycleOwner);
        this.topicList.setLifecycleOwner(lifecycleOwner);
        this.likeGroup.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The id given by the listener is not checked; the letter passed is whatever setVariable
     * stored last, and it is null if id 6 was never set.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        LetterActions.openLetter(this.letter);
    }
}
