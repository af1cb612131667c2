/*
 * Binds a letter detail header. It holds the views and the included book item binding, records
 * which inputs changed as bits in dirtyFlags, and copies letter data into the views when
 * executeBindings runs. setVariable takes the selected flag and the letter detail, and
 * onFieldChange takes change callbacks from the observed LetterBean and ObservableBoolean; both
 * only set bits and request a rebind. executeBindings then reads and clears the bits under the
 * object lock and recomputes only the values whose bits are set. It passes the book, the expanded
 * flag and the selected flag to the book item binding, then runs that binding's bindings.
 */
package app.letter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.BookItemBaseBinding;

import java.util.List;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.letter.bean.LetterDetailBean;
import love.freebook.reader.R;

public class LetterHeaderBinding  extends LetterDetailHeaderBinding {

    /**
     * Describes one included layout, common_item_letter_book, placed in the view at index 0 and
     * mapped to bindings slot 3 out of 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Bits: 0x1 means the LetterBean changed, 0x2 the selected flag, 0x4 the letter detail and 0x8
     * a full invalidate. 0x10 and 0x20 are only set on the local copy inside executeBindings.
     * Starting at -1 sets every bit, and the constructor's invalidateAll then replaces it with
     * 0x8.
     */
    public long dirtyFlags = -1;

    /**
     * Taken from bindings slot 3; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all forward to it.
     */
    public final BookItemBaseBinding bookItemBinding;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[] {"common_item_letter_book"},
                new int[] {3},
                new int[] {R.layout.common_item_letter_book});
    }

    public LetterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root with 4 slots and the include table; as cast below, slot 0 is
        // the content layout, slots 1 and 2 are text views and slot 3 is the book item binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, LetterHeaderBinding.INCLUDES, null));
    }

    // The bindings are mapped once and then shared by the super call and the field setup
    private LetterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for the LetterBean and id 1 for the
        // selected ObservableBoolean, matching onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The tags are cleared once mapBindings has used them to find these views.
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bookItemBinding = (BookItemBaseBinding) bindings[3];
        // Registers the included binding as a child of this one, but only when the include slot
        // was found.
        if (this.bookItemBinding != null) {
            setContainedBinding(this.bookItemBinding);
        }
        // Stores this binding on the root view under the data binding tag, so the library can find
        // it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Reports pending work if any dirty bit is set or the book item binding has its own pending
     * work; the flag check uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bookItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting exactly 0x8 is enough to redo everything, since 0x8 is in both masks that
     * executeBindings tests, 0xa and 0xd. The child is invalidated too, so its own values are
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        bookItemBinding.invalidateAll();
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the LetterBean registered in executeBindings and 1 is the selected flag
     * registered in setVariable; any other id is reported as unhandled by returning false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLetterBean((LetterBean) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a change, setting bit 0x1 so the next executeBindings rereads the
     * title, content and book; other field ids return false.
     */
    private boolean onChangeLetterBean(LetterBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the selected flag, setting bit 0x2.
     */
    private boolean onChangeSelected(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bookItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 22 stores the selected flag and registers it as observed field 1, so later changes reach
     * onFieldChange. Id 6 stores the letter detail without registering it, so only a new
     * setVariable call marks it dirty. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // updateRegistration moves the observer to the new object, so a replaced flag no
            // longer marks this binding dirty.
            updateRegistration(1, (ObservableBoolean) variable);
            this.selected = (ObservableBoolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.letterDetail = (LetterDetailBean) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while the views are
        // updating sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int letterDetailTitleLength = 0;
        boolean contentTextIsBoolean = false;
        boolean letterDetailTitleEmpty = false;
        ObservableBoolean selected = this.selected;
        java.lang.String letterDetailContent = null;
        love.freebook.letter.bean.LetterDetailBean letterDetail = this.letterDetail;
        java.lang.String letterDetailTitleJavaLangString = null;
        List<BookBean> letterDetailBook = null;
        BookBean letterDetailFirstBook = null;
        love.freebook.common.bean.letter.LetterBean letterDetailLetterBean = null;

        // 0xa is 0x8 or 0x2: a full invalidate, or a new or changed selected flag.
        if ((dirtyFlags & 0xaL) != 0) {
                if (selected != null) {
                    // read selected.get()
                    selected.get();
                }
        }

        // 0xd is 0x8, 0x4 or 0x1: a full invalidate, a new letter detail, or a change inside its
        // LetterBean.
        if ((dirtyFlags & 0xdL) != 0) {

                if (letterDetail != null) {
                    // read letterDetail.getLetterBean()
                    letterDetailLetterBean = letterDetail.getLetterBean();
                }
                // Called even with null, so a previous LetterBean stops being observed when the
                // letter detail or its LetterBean becomes null.
                updateRegistration(0, letterDetailLetterBean);

                if (letterDetailLetterBean != null) {
                    // read letterDetail.letterBean.getTitle()
                    letterDetailTitleJavaLangString = letterDetailLetterBean.getTitle();
                    // read letterDetail.letterBean.getBook()
                    letterDetailBook = letterDetailLetterBean.getBook();
                    // read letterDetail.letterBean.getContent()
                    letterDetailContent = letterDetailLetterBean.getContent();
                }


                // read letterDetail.letterBean.getTitle() == null
                letterDetailTitleEmpty = (letterDetailTitleJavaLangString) == (null);
            // Picks which branch decides visibility: 0x20 when the title is null, 0x10 when it
            // exists and its length must be checked.
            if((dirtyFlags & 0xdL) != 0) {
                if(letterDetailTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Only the first book of the list is used; getFromList returns null for an
                // out-of-range index, so an empty list leaves the book null.
                if (letterDetailBook != null) {
                    // read letterDetail.letterBean.getBook()[0]
                    letterDetailFirstBook = ViewDataBinding.getFromList(letterDetailBook, 0);
                }
        }
            // Default result: true when the title is null. Example: title "" gives empty false,
            // bit 0x10 and length 0, so the result is true; title "Hi" gives length 2, so false; a
            // null title keeps true from here.
            contentTextIsBoolean = letterDetailTitleEmpty;
        if ((dirtyFlags & 0x10L) != 0) {

                if (letterDetailTitleJavaLangString != null) {
                    // read letterDetail.letterBean.getTitle().length()
                    letterDetailTitleLength = letterDetailTitleJavaLangString.length();
                }


                // read (letterDetail.letterBean.getTitle().length()) == (0)
                contentTextIsBoolean = (letterDetailTitleLength) == (0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // a missing title counts as empty
                contentTextIsBoolean = ((letterDetailTitleEmpty) ? (true) : (contentTextIsBoolean));
        }
        // Both text views, the content text visibility and the child's book are updated together,
        // and only when a letter-data bit was set.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, letterDetailContent);
            TextViewBindingAdapter.setText(this.contentText, letterDetailTitleJavaLangString);
            ViewBindAdapter.setVisibilityState(this.contentText, contentTextIsBoolean, false);
            this.bookItemBinding.setBook(letterDetailFirstBook);
        }
        // The child is put in expanded state only on a full invalidate, which the constructor
        // triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bookItemBinding.setExpanded(true);
        }
        // Passes the ObservableBoolean object itself to the child, not its current value.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bookItemBinding.setLiked(selected);
        }
        // Runs the child's pending bindings now, after its inputs were set above, so both bindings
        // update in the same pass.
        executeBindingsOn(bookItemBinding);
    }
}
