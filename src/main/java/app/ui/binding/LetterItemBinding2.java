/*
 * Binds a letter card: the root shadow layout wraps a container that includes five child layouts,
 * and the bound letter and selected observable are fanned out to those children. setVariable
 * stores each variable, registers it for change callbacks and sets a dirty bit, and
 * executeBindings reads the bits once, then pushes the letter's first book, the letter itself, its
 * topics and the selected state into the children. Every child and any inflated stub binding is
 * flushed at the end of each pass. A tap on the container reaches onItemClick, which opens the
 * currently bound letter.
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
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.lihang.ShadowLayout;

import java.util.List;

import app.ui.click.LetterActions;
import app.ui.click.index.IndexClickListener;
import love.freebook.common.R;
import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;

public class LetterItemBinding2 extends LetterPageBinding implements IndexClickListener.Callback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsSparse;
    public final ShadowLayout mbidingMpl4;
    public final ConstraintLayout containerLayout;
    public final View.OnClickListener onClickListener;
    /**
     * Bits: 1 items child, 2 header child, 4 letter item child, 8 selected, 0x10 action child,
     * 0x20 footer child, 0x40 letter, 0x80 full refresh.
     */
    public long dirtyFlags;

    static {
        // Slot 1, the container, holds the five includes in slots 2 to 6; id-mapped views go to
        // slot 7 (content layout) and slot 8 (the view stub).
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1, new String[]{"common_item_letter_user", "common_item_letter_content", "common_item_letter_book", "common_item_letter_topic_list", "common_item_letter_like_group"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.common_item_letter_user, R.layout.common_item_letter_content, R.layout.common_item_letter_book, R.layout.common_item_letter_topic_list, R.layout.common_item_letter_like_group});
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.content_layout, 7);
        viewIdsSparse.put(R.id.tag_bottom_bar_text, 8);
    }

    public LetterItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includes, viewIdsSparse));
    }

    private LetterItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Seven local fields: the five children plus selected (3) and letter (6), matching the ids
        // handled in onFieldChange.
        super(bindingComponent, view, 7,
                (BookItemBaseBinding) bindings[4], new ViewStubProxy((ViewStub) bindings[8]), (LetterContentBinding) bindings[3],
                (View) bindings[7], (LetterBinding) bindings[6], (LetterTopicsBaseBinding) bindings[5], (LetterBaseBinding) bindings[2]);
        // Replaced by 0x80 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        // The proxy needs this binding as its parent so that a binding made on inflation is linked
        // back here.
        this.stubView.setContainingBinding(this);
        if (itemsBinding != null) {
            setContainedBinding(itemsBinding);
        }
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        mbidingMpl4 = (ShadowLayout) bindings[0];
        mbidingMpl4.setTag(null);
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);
        if (actionBinding != null) {
            setContainedBinding(actionBinding);
        }
        if (letterItemBinding != null) {
            setContainedBinding(letterItemBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // Created once and reused on every refresh, with this binding as its Callback.
        onClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        // Each local field maps to its own bit; only BR._all changes count, and any other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeItemsBinding((LetterContentBinding) object,fieldId);
            }
            case 2: {
                return onChangeLetterItemBinding((LetterBaseBinding) object,fieldId);
            }
            case 6: {
                return onChangeLetter((LetterBean) object,fieldId);
            }
            case 3: {
            return onChangeSelected((ObservableBoolean) object,fieldId);
        }
            case 1: {
                return onChangeHeaderBinding((BookItemBaseBinding) object,fieldId);
            }
            case 5: {
                return onChangeFooterBinding((LetterBinding) object,fieldId);
        }
            case 4: {
                return onChangeActionBinding((LetterTopicsBaseBinding) object,fieldId);
            }
            }
        return false;
            }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Id 22 stores the selected observable in local field 3 and bit 8, and id 6 stores the
        // letter in local field 6 and bit 0x40; other ids return false and change nothing.
        if (22 == variableId) {
            ObservableBoolean selected = (ObservableBoolean) variableValue;
            // The observer moves to the new object, so changes on the old one no longer mark this
            // binding.
            updateRegistration(3, selected);
            this.selected = selected;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (6 == variableId) {
            LetterBean letter = (LetterBean) variableValue;
            updateRegistration(6, letter);
            this.letter = letter;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear atomically; bits set during the pass lead to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableBoolean selected = this.selected;
        LetterBean letter = this.letter;

        // 136 means selected (8) or full refresh (0x80).
        long selectedDirtyFlags = dirtyFlags & 136L;
        if ((selectedDirtyFlags != 0L) && selected != null) {
            selected.get();
        }

        List<BookBean> _LstBookItems = null;
        BookBean _LstBook = null;
        List<TopicBean> _LetterTopic = null;

        // 192 means letter (0x40) or full refresh; a null letter leaves the book list, first book
        // and topics all null.
        long letterDirtyFlags = dirtyFlags & 192L;
        if (letterDirtyFlags != 0L) {

            if (letter != null) {
                _LstBookItems = letter.getBook();
                _LetterTopic = letter.getTopic();
            }
            if (_LstBookItems != null) {
                // Only the first entry of the letter's book list reaches the header.
                _LstBook = getFromList(_LstBookItems, 0);
            }
        }

        // On a full refresh with no letter, each child is still called, with null.
        if (letterDirtyFlags != 0L) {
            headerBinding.setBook(_LstBook);
            itemsBinding.setLetter(letter);
            footerBinding.setLetter(letter);
            actionBinding.setTopics(_LetterTopic);
            letterItemBinding.setLetter(letter);
        }

        // The same observable goes to three children through different setters.
        if (selectedDirtyFlags != 0L) {
            headerBinding.setLiked(selected);
            itemsBinding.setLoading(selected);
            letterItemBinding.setSelected(selected);
        }

        // No setter sets 0x80, so the click listener and white background are applied only on a
        // full refresh.
        if ((dirtyFlags & 128L) != 0L) {
            ViewBindAdapter.setThrottleClick(containerLayout, onClickListener);
            ConstraintLayout layout = containerLayout;
            ViewBindAdapter.setViewBackground(layout,null, null, null, 0f, getColorFromResource(layout, R.color.white), null, null, 13f, 0f, 0f, 0f, 0f);
        }

        // Bits 1, 2, 4, 0x10 and 0x20 from child changes are read by no mask here; they only make
        // this pass run, and these calls then flush each child.
        executeBindingsOn(letterItemBinding);
        executeBindingsOn(itemsBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(actionBinding);
        executeBindingsOn(footerBinding);

        // getBinding stays null until the stub has been inflated with a binding.
        ViewDataBinding stubBinding = this.stubView.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any of the five children has work; they are checked in
        // turn and the first hit returns.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (letterItemBinding.hasPendingBindings()) {
            return true;
        }
        if (itemsBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops earlier bits; 0x80 is in all three masks of executeBindings.
            dirtyFlags = 128L;
        }
        letterItemBinding.invalidateAll();
        itemsBinding.invalidateAll();
        headerBinding.invalidateAll();
        actionBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included child gets the same lifecycle owner as this binding.
        letterItemBinding.setLifecycleOwner(lifecycleOwner);
        itemsBinding.setLifecycleOwner( lifecycleOwner);
        headerBinding.setLifecycleOwner( lifecycleOwner);
        actionBinding.setLifecycleOwner( lifecycleOwner);
        footerBinding.setLifecycleOwner( lifecycleOwner);
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick( int position, View view ) {
        // Ignores position and view and passes the letter bound at click time, which is null if
        // none has been set.
        LetterActions.openLetter(letter);
    }

    // callback impls

    private boolean onChangeItemsBinding(LetterContentBinding letterContentBinding, int fieldId) {
        // Bit 1 only marks pending work; the items child is flushed in executeBindings either way.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(BookItemBaseBinding bookItemBaseBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLetterItemBinding(LetterBaseBinding letterBaseBinding, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
        // A change on the selected observable sets bit 8, so the next pass hands it to the three
        // children again.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionBinding(LetterTopicsBaseBinding letterTopicsBaseBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBinding(LetterBinding letterBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLetter(LetterBean letterBean, int fieldId) {
        // A change reported by the letter itself sets the same bit as setVariable, so the next
        // pass re-reads its books and topics.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

}
