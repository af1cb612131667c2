/*
 * Binds a MineCommentBean and an ObservableBoolean checked state to the views of one item, showing
 * book, comment-user and letter data. setVariable and the observer callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits and updates only
 * the views whose inputs changed. Six click listeners, built in the constructor and attached on
 * each full pass, send taps to onItemClick, which reads the comment bound at that moment and opens
 * a book, letter or user page.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.R;
import love.freebook.mine.bean.MineCommentBean;
import app.image.ImageLoader;
import app.ui.click.BookUtils;
import app.ui.click.LetterActions;
import app.ui.click.UserActions;

public class MineCommentItemBinding extends MineCommentBinding implements
                                                               mine.listener.PositionClickListener.OnPositionClick {
    /**
     * View ids mapped to slots of the bindings array that mapBindings fills; these three views are
     * found by id instead of a binding tag and land in slots 15, 16 and 17.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_image, 15);
        sViewsWithIds.put(R.id.like_count_text, 16);
        sViewsWithIds.put(R.id.fav_count_text, 17);
    }

    public final ShadowLayout shadowLayout;
    public final View spacerView;
    /**
     * Pending-change bits: 0x1 checked state, 0x2 comment user, 0x4 letter's user, 0x8 letter,
     * 0x10 comment variable, 0x20 full rebind. The field starts at -1, with every bit set, until
     * the constructor's invalidateAll narrows it to 0x20.
     */
    public long dirtyFlags = -1;

    public MineCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root and returns an 18-slot array, indices 0 to 17,
        // which the private constructor casts into typed view references.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private MineCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots and matches cases 0 to 3 in onFieldChange. Each
        // array slot must match the parent constructor's parameter type at that position, or the
        // cast throws at runtime.
        super(bindingComponent, root, 4, (TextView) bindings[14],
              (HolderImageView) bindings[12], (TextView) bindings[13],
              (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6],
              (TextView) bindings[16], (TextView) bindings[17],
              (TextView) bindings[5], (TextView) bindings[3],
              (HolderImageView) bindings[1], (TextView) bindings[2],
              (TextView) bindings[10], (TextView) bindings[9],
              (HolderImageView) bindings[7], (TextView) bindings[8],
              (LinearLayout) bindings[15]
        );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.commentContainer.setTag(null);
        this.replyContainer.setTag(null);
        this.likeText.setTag(null);
        this.favText.setTag(null);
        this.avatarImage.setTag(null);
        this.replyText.setTag(null);
        this.likeCountText.setTag(null);
        this.favCountText.setTag(null);
        this.bookImage.setTag(null);
        this.tagText.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.spacerView = (View) bindings[4];
        this.spacerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener gets this binding as its callback plus a source id from 1 to 6.
        // onItemClick switches on the same ids, so changing an id here means changing it there
        // too.
        letterAuthorListener = new mine.listener.PositionClickListener(this, 5);
        avatarListener = new mine.listener.PositionClickListener(this, 1);
        letterListener = new mine.listener.PositionClickListener(this, 4);
        authorListener = new mine.listener.PositionClickListener(this, 3);
        bookListener = new mine.listener.PositionClickListener(this, 6);
        nameListener = new mine.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. 0x20 is part of every mask tested in executeBindings,
            // so this one bit makes the next pass refresh every view, re-register every observable
            // and attach the listeners.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 is the observable checked state. It takes observer slot 0, so its later changes
        // come back through onFieldChange case 0.
        if (22 == variableId) {
            ObservableBoolean CheckedState = (ObservableBoolean) variable;
            updateRegistration(0, CheckedState);
            this.checkedState = CheckedState;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (6 == variableId) {
            this.mineComment = (MineCommentBean) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 checked state, 1 comment user,
        // 2 letter's user, 3 letter. Returning true is what makes data binding request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMineCommentUser((UserBean) object, fieldId);
            case 2:
                return onChangeMineCommentLetterUser((UserBean) object, fieldId);
            case 3:
                return onChangeMineCommentLetter((LetterBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        // Only fieldId 0, the whole-object change that notifyChange sends, marks the bit. The
        // three handlers below use the same rule, and any other field id returns false with no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMineCommentUser(UserBean MineCommentUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMineCommentLetterUser(UserBean MineCommentLetterUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMineCommentLetter(LetterBean MineCommentLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean checkedState = this.checkedState;
        MineCommentBean mineComment = this.mineComment;
        boolean checkedStateGet = false;
        if ((dirtyFlags & 0x21L) != 0 && checkedState != null) {
            checkedStateGet = checkedState.get();
        }
        String mineCommentFormatTime = null;
        String mineCommentBookName = null;
        String mineCommentBookAuthor = null;
        String mineCommentBookCover = null;
        String mineCommentUserAvatar = null;
        String mineCommentUserName = null;
        String mineCommentLetterUserAvatar = null;
        String mineCommentLetterUserName = null;
        String mineCommentLetterContent = null;
        String mineCommentLetterTitle = null;
        boolean mineCommentCommentTypeIs1 = false;
        boolean mineCommentObjTypeNot1 = false;
        boolean mineCommentObjTypeNot2 = false;
        boolean mineCommentLetterTitleIsNull = false;
        // 0x3e is every input except the checked state. Each inner block re-reads only the part
        // whose own bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                BookBean mineCommentBook = null;
                int mineCommentCommentType = 0;
                int mineCommentObjType = 0;
                // With a null comment both types stay 0. That gives CommentTypeIs1 false and both
                // ObjTypeNot flags true.
                if (mineComment != null) {
                    mineCommentBook = mineComment.getBook();
                    mineCommentFormatTime = mineComment.getFormatTime();
                    mineCommentCommentType = mineComment.getComment_type();
                    mineCommentObjType = mineComment.getObj_type();
                }
                if (mineCommentBook != null) {
                    mineCommentBookName = mineCommentBook.getName();
                    mineCommentBookCover = mineCommentBook.getCover();
                    mineCommentBookAuthor = mineCommentBook.getAuthor();
                }
                // Example: obj_type 1 gives ObjTypeNot1 false and ObjTypeNot2 true, obj_type 2
                // gives the reverse, and any other value gives true for both.
                mineCommentCommentTypeIs1 = mineCommentCommentType == 1;
                mineCommentObjTypeNot1 = mineCommentObjType != 1;
                mineCommentObjTypeNot2 = mineCommentObjType != 2;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                UserBean mineCommentUser = (mineComment != null) ? mineComment.getUser() : null;
                // Points slot 1 at the current user. After a new comment is bound, changes to the
                // new user, not the old one, reach case 1.
                updateRegistration(1, mineCommentUser);
                if (mineCommentUser != null) {
                    mineCommentUserAvatar = mineCommentUser.getAvatar();
                    mineCommentUserName = mineCommentUser.getName();
                }
            }
            // The letter is re-read and re-registered in slot 3 even when only its user (0x4)
            // changed, because that user is reached through the letter.
            if ((dirtyFlags & 0x3cL) != 0) {
                LetterBean mineCommentLetter = (mineComment != null) ? mineComment.getLetter() : null;
                updateRegistration(3, mineCommentLetter);
                // A change to only the letter's user skips this block, so the title and content
                // views are left untouched.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (mineCommentLetter != null) {
                        mineCommentLetterContent = mineCommentLetter.getContent();
                        mineCommentLetterTitle = mineCommentLetter.getTitle();
                    }
                    mineCommentLetterTitleIsNull = mineCommentLetterTitle == null;
                    // 0x40: the title still has to be checked for emptiness
                    if (mineCommentLetterTitleIsNull) {
                        // 0x80 marks a null title. Neither 0x80 nor 0x40 is written back to the
                        // field, so both last only for this pass.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                UserBean mineCommentLetterUser = (mineCommentLetter != null) ? mineCommentLetter.getUser() : null;
                updateRegistration(2, mineCommentLetterUser);
                if (mineCommentLetterUser != null) {
                    mineCommentLetterUserName = mineCommentLetterUser.getName();
                    mineCommentLetterUserAvatar = mineCommentLetterUser.getAvatar();
                }
            }
        }
        // Example: a title of "" sets 0x40 and has length 0, so this is true. A title of "Hi" has
        // length 2, so it is false. A null title never sets 0x40, so this stays false and
        // TitleIsNull covers that case.
        boolean mineCommentLetterTitleEmpty = (dirtyFlags & 0x40L) != 0
                && (mineCommentLetterTitle != null ? mineCommentLetterTitle.length() : 0) == 0;
        long letterDirty = dirtyFlags & 0x38L;
        // True for a null or empty title and false otherwise. It is the visibility state given to
        // favCountText.
        boolean mineCommentLetterTitleNullOrEmpty = letterDirty != 0
                ? (mineCommentLetterTitleIsNull ? true : mineCommentLetterTitleEmpty) : false;

        // titleText shows the author, contentLayout the book name and favText the formatted time.
        // The type flags go to four views as visibility states, and likeText and spacerView share
        // CommentTypeIs1.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mineCommentBookAuthor);
            ImageLoader.loadImage(this.coverImage, mineCommentBookCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.contentLayout, mineCommentBookName);
            ViewBindAdapter.setVisibilityState(this.commentContainer, mineCommentObjTypeNot2, false);
            ViewBindAdapter.setVisibilityState(this.replyContainer, mineCommentObjTypeNot1, false);
            ViewBindAdapter.setVisibilityState(this.likeText, mineCommentCommentTypeIs1, false);
            TextViewBindingAdapter.setText(this.favText, mineCommentFormatTime);
            ViewBindAdapter.setVisibilityState(this.spacerView, mineCommentCommentTypeIs1, false);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ImageLoader.clearImage(this.coverImage, checkedStateGet);
            ImageLoader.clearImage(this.avatarImage, checkedStateGet);
            ImageLoader.clearImage(this.bookImage, checkedStateGet);
        }
        // Listeners are attached only on a full pass. They hold no item data and read the comment
        // at tap time, so binding a new comment needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindAdapter.setThrottleClick(this.commentContainer, this.bookListener);
            ViewBindAdapter.setThrottleClick(this.replyContainer, this.letterListener);
            ViewBindAdapter.setThrottleClick(this.favText, this.authorListener);
            ViewBindAdapter.setThrottleClick(this.avatarImage, this.avatarListener);
            ViewBindAdapter.setThrottleClick(this.replyText, this.nameListener);
            ViewBindAdapter.setThrottleClick(this.bookImage, this.letterAuthorListener);
        }
        // This loader call differs from the cover call only in its fifth argument: 20 here, 0 for
        // the cover and 15 for the letter user's avatar.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageLoader.loadImage(this.avatarImage, mineCommentUserAvatar, null, 0, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.replyText, mineCommentUserName);
        }
        if (letterDirty != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, mineCommentLetterContent);
            TextViewBindingAdapter.setText(this.favCountText, mineCommentLetterTitle);
            ViewBindAdapter.setVisibilityState(this.favCountText, mineCommentLetterTitleNullOrEmpty, false);
        }
        // The letter user's avatar and name go to bookImage and tagText.
        if ((dirtyFlags & 0x3cL) != 0) {
            ImageLoader.loadImage(this.bookImage, mineCommentLetterUserAvatar, null, 0, 15.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.tagText, mineCommentLetterUserName);
        }
    }

    public final View.OnClickListener letterAuthorListener;
    public final View.OnClickListener avatarListener;
    public final View.OnClickListener letterListener;
    public final View.OnClickListener authorListener;
    public final View.OnClickListener bookListener;
    public final View.OnClickListener nameListener;

    @Override
    public final void onItemClick(int viewSourceId, View view) {
        // Reads the comment bound at tap time, not at bind time. A tap before any comment is set
        // does nothing.
        MineCommentBean mineComment = this.mineComment;

        switch (viewSourceId) {
            // Source ids come from the constructor. 6 (commentContainer) opens the book, 4
            // (replyContainer) the letter, 1, 2 and 3 (avatarImage, replyText, favText) the
            // comment user's page, and 5 (bookImage) the letter user's page.
            case 6: {
                if (mineComment != null) {
                    BookBean mineCommentBook = mineComment.getBook();
                    BookUtils.Companion.openDetail(mineCommentBook);
                }
                break;
            }
            case 4: {
                if (mineComment != null) {
                    LetterActions.openLetter(mineComment.getLetter());
                }
                break;
            }
            case 3: {
                if (mineComment != null) {
                    UserActions.Companion.openUserPage(mineComment.getUser());
                }
                break;
            }
            case 2: {
                if (mineComment != null) {
                    UserActions.Companion.openUserPage(mineComment.getUser());
                }
                break;
            }
            case 5: {
                if (mineComment != null) {
                    LetterBean mineCommentLetter = mineComment.getLetter();
                    // This case needs the letter to reach its user, so a missing letter ends the
                    // tap here.
                    if (mineCommentLetter != null) {
                        UserActions.Companion.openUserPage(mineCommentLetter.getUser());
                    }
                }
                break;
            }
            case 1: {
                if (mineComment != null) {
                    UserActions.Companion.openUserPage(mineComment.getUser());
                }
                break;
            }
        }
    }
}
