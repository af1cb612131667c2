/*
 * Binds one letter list item: the letter's title, content, book count and first book cover, plus
 * its user's name and avatar, go into the views of an item layout. setVariable stores the letter
 * and sets its dirty bit. onFieldChange sets the letter or user bit when that object's field 0
 * changes. executeBindings later reads and clears the bits under the object lock before pushing
 * values into views. Clicks on the root layout go through a PositionClickListener back to
 * onItemClick, which opens the current letter.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.listener.PositionClickListener;
import app.image.ImageLoader;
import app.ui.click.LetterActions;
import androidx.databinding.DataBindingComponent;
import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class ItemLetterBinding extends BaseLetterBinding implements PositionClickListener.ItemClickHandler{

    public final ConstraintLayout layoutRoot;

    public final TextView nameText;

    public final TextView countText;

    public final TextView text;

    public final View.OnClickListener clickListener;

    // bit 0: user, bit 1: letter, bit 2: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings gathers 7 views of the inflated layout into an array by index, which the private
     * constructor then splits between the base class and this class's fields.
     */
    public ItemLetterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemLetterBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The base class gets 2 local observable fields: slot 0 for the letter's user and slot 1
        // for the letter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (HolderImageView) bindings[3], (TextView) bindings[5], (HolderImageView) bindings[1]);
        this.avatarImage.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.text = (TextView) bindings[6];
        this.text.setTag(null);
        this.contentText.setTag(null);
        this.coverImage.setTag(null);

        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);

        // The listener is built once and reused for every click; the position 1 it carries is
        // ignored by onItemClick.
        this.clickListener = new PositionClickListener(this, 1);

        // Forces the first executeBindings onto the full-rebind path, which is also the only path
        // that attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user and slot 1 the letter; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserBean) object, fieldId);
            case 1 :
                return onChangeLetter((LetterBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserBean UserBean, int fieldId) {
        // Only field id 0 sets the user bit; any other field id returns false and leaves the dirty
        // bits as they were.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLetter(LetterBean LetterBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 6 is the variable id of the letter
            if (6 == variableId) {
                // Re-registering slot 1 moves change tracking from the previous letter to the new
                // one, so later changes of the new letter reach onChangeLetter.
                updateRegistration(1, (LetterBean) variable);
                this.letter = (LetterBean) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(6);

                requestRebind();
        }
        else {
            // Any other variable id is not handled here and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 that dirtyFlags holds before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits can be dropped because bit 2
                // alone passes both the 0x6 and 0x7 masks in executeBindings, so everything is
                // rebound.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View adapterView) {
        // The position and view are unused; the letter opened is whatever this.letter holds at
        // click time, which is null if no letter was ever set.
        LetterActions.openLetter(letter);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String text = null;
        java.lang.String letterTitle = null;
        java.lang.String countText = null;
        java.lang.String bookCover = null;
        java.lang.String userName = null;
        love.freebook.common.bean.letter.LetterBean letter = this.letter;
        love.freebook.common.bean.user.UserBean letterUser = null;

        // Any of bits 0 to 2 leads here, so a user-only change (bit 0) still re-reads letter.user
        // but skips the 0x6 block that recomputes the letter's own fields.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    // letter.book
                    java.util.List<love.freebook.common.bean.book.BookBean> letterBook = null;
                    // letter.book.size()
                    int letterBookSize = 0;
                    // letter.book[0]
                    love.freebook.common.bean.book.BookBean letterBookGet01 = null;

                    if (letter != null) {
                        letterTitle = letter.getTitle();
                        letterBook = letter.getBook();
                        text = letter.getContent();
                    }
                    if (letterBook != null) {
                        letterBookSize = letterBook.size();
                        // getFromList returns null for an empty list instead of throwing, which
                        // leaves the cover null.
                        letterBookGet01 = ViewDataBinding.getFromList(letterBook, 0);
                    }
                    // A null letter or null book list leaves letterBookSize at 0, so the count
                    // text still shows 0 between the prefix and suffix; a letter with 3 books
                    // shows 3.
                    java.lang.String countWithPrefix = "\u5171" + letterBookSize;
                    countText = countWithPrefix + "\u672c";
                    bookCover = letterBookGet01 != null ? letterBookGet01.getCover() : null;
                }

                // letter != null ? letter.user : null
                letterUser = ((letter) != (null)) ? (letter.getUser()) : (null);

                // Registering the current user (or null) in slot 0 ties user change tracking to
                // whichever user this letter holds now.
                updateRegistration(0, letterUser);

                if (letterUser != null) {
                    userAvatar = letterUser.getAvatar();
                    userName = letterUser.getName();
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {
            // The first book's cover URL goes into avatarImage, and the three letter texts are
            // set, only when bit 1 or bit 2 is set, since a user-only change leaves them as they
            // are.
            ImageLoader.loadImage(this.avatarImage, bookCover, null, 0, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
            TextViewBindingAdapter.setText(this.countText, countText);
            TextViewBindingAdapter.setText(this.text, text);
            TextViewBindingAdapter.setText(this.contentText, letterTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached only on a full rebind; the same listener object stays
            // in place afterward.
            ViewBindAdapter.setThrottleClick(this.layoutRoot, clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The user's name and avatar are refreshed on any dirty bit, with the avatar URL
            // loaded into coverImage.
            TextViewBindingAdapter.setText(this.nameText, userName);
            ImageLoader.loadImage(this.coverImage, userAvatar, null, 0, 18.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
        }
    }
}
