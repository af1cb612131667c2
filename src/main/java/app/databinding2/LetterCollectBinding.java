/*
 * Binds one row of a collected-letters list. A MineCollectBean comes in through setVariable, and
 * the row observes its LetterBean and UserBean. Their data goes to text, images, visibility,
 * selection state and seven nested bindings. Change notifications arrive in onFieldChange, which
 * ORs a bit into mDirtyFlags and lets the base class schedule a rebind. executeBindings then takes
 * and clears those flags under the lock and recomputes only the outputs whose bit mask matches.
 * Taps on seven views go through PositionClickListener ids into onItemClick, which calls letter or
 * user actions. The constructor maps every view before invalidateAll sets the full-refresh bit
 * 0x8000.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.letter.LetterImageBean;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.R;
import love.freebook.mine.bean.MineCollectBean;

import app.ui.binding.BookCoversBinding;
import app.ui.binding.BookItemBaseBinding;
import app.ui.binding.TopicBinding;
import app.ui.click.LetterActions;
import app.ui.click.TimeFormatter;
import app.ui.click.UserActions;
import app.image.ImageLoader;
import app.image.TextStyles;
import mine.listener.PositionClickListener;

/**
 * The fields this class reads but does not declare (mPicOne, mContainer, mEditable, mBean and
 * others) are inherited and filled by the super constructor call. Implementing OnPositionClick
 * lets every listener built in the constructor route its tap back to onItemClick with its own id.
 */
public class LetterCollectBinding extends MineCollectItemBinding implements PositionClickListener.OnPositionClick {

    /**
     * Include table for mapBindings. The view in slot 2 (mContainer) hosts four included layouts,
     * whose bindings land in slots 13 to 16. The view in slot 9 (mTopicContainer) hosts three,
     * landing in slots 17 to 19.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views located by resource id rather than by binding tag. Only mVerticalLine is listed, and
     * it is stored in slot 20.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 21 matches the slot count passed to mapBindings: indexes 0 to 20, where 20 is
        // the highest slot used.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2,
                new String[]{"common_item_letter_book", "common_item_letter_book", "common_item_letter_book", "common_item_letter_books"},
                new int[]{13, 14, 15, 16},
                new int[]{R.layout.common_item_letter_book, R.layout.common_item_letter_book, R.layout.common_item_letter_book, R.layout.common_item_letter_books});
        sIncludes.setIncludes(9,
                new String[]{"common_item_letter_topic", "common_item_letter_topic", "common_item_letter_topic"},
                new int[]{17, 18, 19},
                new int[]{R.layout.common_item_letter_topic, R.layout.common_item_letter_topic, R.layout.common_item_letter_topic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mVerticalLine, 20);
    }

    /**
     * One bit per input. 0x1, 0x10 and 0x200 are pic one/two/three; 0x2, 0x8 and 0x20 are cover
     * three/two/one; 0x4 is editable; 0x40 is the letter bean; 0x80 is the pic container; 0x100 is
     * the user bean; 0x400 is mBean. 0x800, 0x1000, 0x2000 and 0x4000 are letter-bean fields 16,
     * 15, 9 and 8, and 0x8000 means refresh everything. The value starts at -1 (all bits set)
     * until the constructor's invalidateAll replaces it. Every read and write of these flags is
     * inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Root of the row, taken from slot 0 of the mapped views.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slot 12 image view; its tap is wired to callback 7, which shares the letter.
     */
    @NonNull
    public final ImageView mboundView12;
    /**
     * Each callback is a PositionClickListener created once in the constructor, and the digit in
     * its name equals the id it reports. They are final, so every rebind attaches the same
     * instances.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and fills 21 slots, using the include table for nested
     * layouts and the id table for mVerticalLine.
     */
    public LetterCollectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 10 passed to super reserves observable slots 0 to 9. These are the ids later used by
     * updateRegistration and switched on in onFieldChange. The cast slot indexes must match the
     * ones declared in the two static tables.
     */
    private LetterCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (BookItemBaseBinding) bindings[13], (BookItemBaseBinding) bindings[14], (BookItemBaseBinding) bindings[15], (BookCoversBinding) bindings[16]
                , (View) bindings[20], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[8]
                , (HolderImageView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10], (com.google.android.flexbox.FlexboxLayout) bindings[9], (TopicBinding) bindings[17]
                , (TopicBinding) bindings[18], (TopicBinding) bindings[19], (HolderImageView) bindings[3], (android.widget.TextView) bindings[4]
        );
        // Linking the seven child bindings to this parent makes them part of this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.mPicOne);
        setContainedBinding(this.mPicTwo);
        setContainedBinding(this.mPicThree);
        setContainedBinding(this.mPicContainer);
        // Clearing the tags removes the binding markers mapBindings used to find each view, so
        // they are not mistaken for unbound views later.
        this.mContainer.setTag(null);
        this.mCollectTime.setTag(null);
        this.mContent.setTag(null);
        this.mCover.setTag(null);
        this.mTime.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mFav.setTag(null);
        this.mLike.setTag(null);
        this.mTopicContainer.setTag(null);
        setContainedBinding(this.mCoverOne);
        setContainedBinding(this.mCoverTwo);
        setContainedBinding(this.mCoverThree);
        this.mAvatar.setTag(null);
        this.mName.setTag(null);
        // Tagging the root lets the binding be recovered from the row's root view.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        // Runs last, so every callback already exists when the first pass under 0x8000 attaches
        // them to their views.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 rather than ORing it in, because 0x8000 is part of every mask that
     * executeBindings tests, so all outputs recompute anyway. Each child is invalidated too before
     * one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8000L;
        }
        this.mPicOne.invalidateAll();
        this.mPicTwo.invalidateAll();
        this.mPicThree.invalidateAll();
        this.mPicContainer.invalidateAll();
        this.mCoverOne.invalidateAll();
        this.mCoverTwo.invalidateAll();
        this.mCoverThree.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are non-zero or any of the seven children
     * still has work, stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mPicOne.hasPendingBindings()) {
            return true;
        }
        if (this.mPicTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mPicThree.hasPendingBindings()) {
            return true;
        }
        if (this.mPicContainer.hasPendingBindings()) {
            return true;
        }
        if (this.mCoverOne.hasPendingBindings()) {
            return true;
        }
        if (this.mCoverTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mCoverThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot an observable was registered under. Slot 2 is editable, 6 the
     * letter bean and 8 the user bean, and the remaining slots are child bindings. A true result
     * makes the base class schedule a rebind, and an unknown slot returns false so nothing is
     * scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 0:
                result = onChangePicOne((BookItemBaseBinding) object, fieldId);
                return result;
            case 1:
                result = onChangeCoverThree((TopicBinding) object, fieldId);
                return result;
            case 2:
                result = onChangeEditable((ObservableBoolean) object, fieldId);
                return result;
            case 3:
                result = onChangeCoverTwo((TopicBinding) object, fieldId);
                return result;
            case 4:
                result = onChangePicTwo((BookItemBaseBinding) object, fieldId);
                return result;
            case 5:
                result = onChangeCoverOne((TopicBinding) object, fieldId);
                return result;
            case 6:
                result = onChangeBean((LetterBean) object, fieldId);
                return result;
            case 7:
                result = onChangePicContainer((BookCoversBinding) object, fieldId);
                return result;
            case 8:
                result = onChangeBeanUserBean((UserBean) object, fieldId);
                return result;
            case 9:
                result = onChangePicThree((BookItemBaseBinding) object, fieldId);
                return result;
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object notification, and only that id marks this child dirty (bit
     * 0x1). No mask in executeBindings includes this bit; the child itself catches up when
     * executeBindingsOn runs for it.
     */
    private boolean onChangePicOne(BookItemBaseBinding PicOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the third topic child sets bit 0x2; other field ids are ignored.
     */
    private boolean onChangeCoverThree(TopicBinding CoverThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Editable toggles set 0x4, which together with 0x8000 forms mask 0x8004. That mask gates the
     * editable pass-through to the children and the two clearImage calls.
     */
    private boolean onChangeEditable(ObservableBoolean Editable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the second topic child sets bit 0x8.
     */
    private boolean onChangeCoverTwo(TopicBinding CoverTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the second book child sets bit 0x10.
     */
    private boolean onChangePicTwo(BookItemBaseBinding PicTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the first topic child sets bit 0x20.
     */
    private boolean onChangeCoverOne(TopicBinding CoverOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 (0x40) recomputes every letter-derived output. Each specific id refreshes only
     * one output: 16 (0x800) the like count text, 15 (0x1000) the like selected state, 9 (0x2000)
     * the fav count text and 8 (0x4000) the fav selected state. Any other field id is ignored.
     */
    private boolean onChangeBean(LetterBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the book-covers child sets bit 0x80.
     */
    private boolean onChangePicContainer(BookCoversBinding PicContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the user bean sets 0x100, which is part of mask 0x8500 and re-reads
     * the name and avatar.
     */
    private boolean onChangeBeanUserBean(UserBean BeanUserBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-object change of the third book child sets bit 0x200.
     */
    private boolean onChangePicThree(BookItemBaseBinding PicThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to all seven children so their observers follow the same lifecycle as
     * this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mPicOne.setLifecycleOwner(lifecycleOwner);
        this.mPicTwo.setLifecycleOwner(lifecycleOwner);
        this.mPicThree.setLifecycleOwner(lifecycleOwner);
        this.mPicContainer.setLifecycleOwner(lifecycleOwner);
        this.mCoverOne.setLifecycleOwner(lifecycleOwner);
        this.mCoverTwo.setLifecycleOwner(lifecycleOwner);
        this.mCoverThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only two variable ids are held here: 22 carries the ObservableBoolean stored in mEditable,
     * and 6 carries the MineCollectBean stored in mBean. Any other id returns false so the caller
     * knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            ObservableBoolean Editable = (ObservableBoolean) variable;
            // Moves observation from the previous ObservableBoolean to the new one in slot 2, so
            // later toggles reach onChangeEditable.
            updateRegistration(2, Editable);
            this.mEditable = Editable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else if (6 == variableId) {
            // The bean itself is not observed. Its nested LetterBean and UserBean are registered
            // during executeBindings, because they can only be read from it there.
            this.mBean = (MineCollectBean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Takes the flags and zeroes them under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean editable = mEditable;
        MineCollectBean bean = mBean;
        boolean editableGet;
        // The boolean is read only when an editable-dependent output will be written; otherwise
        // the false default is never used.
        if ((dirtyFlags & 0x8004L) != 0L && editable != null) {
            editableGet = editable.get();
        } else {
            editableGet = false;
        }
        List<TopicBean> beanTopic;
        String beanTitle;
        boolean beanContentNull;
        boolean beanTopicNull;
        boolean beanTitleNull;
        TopicBean beanTopicThree;
        boolean beanBookSizeMoreOne;
        boolean beanBookSizeThree;
        boolean beanBookSizeMoreZero;
        String contentImageUrl;
        String formatTime;
        boolean beanLike;
        boolean beanFav;
        boolean contentImageNull;
        String formatFavNum;
        List<BookBean> beanBook;
        String formatCreateTime;
        TopicBean beanTopicOne;
        String userName;
        String beanContent;
        String userAvatar;
        TopicBean beanTopicTwo;
        String formatLikeNum;
        // 0xfd40 is the union of every letter, user and bean bit plus 0x8000. When none of those
        // is set, all derived values take the defaults in the final else.
        if ((dirtyFlags & 0xfd40L) != 0L) {
            if ((dirtyFlags & 0xfc40L) != 0L) {
                LetterBean letterBean;
                if (bean != null) {
                    letterBean = bean.getLetterBean();
                } else {
                    letterBean = null;
                }
                // Re-registering on each letter-related pass moves the observer when the bean
                // holds a different LetterBean, and passing null drops the old registration.
                updateRegistration(6, letterBean);
                // Mask 0xa440 is the full-letter bits plus 0x2000. For example, if only field 9
                // changed, the flags are 0x2000, so the fav count is reformatted while the like
                // count (mask 0x8c40) stays null and is not written.
                if ((dirtyFlags & 0xa440L) != 0L) {
                    formatFavNum = TimeFormatter.formatNumber(letterBean != null ? letterBean.getFavNum() : 0);
                } else {
                    formatFavNum = null;
                }
                formatLikeNum = (dirtyFlags & 0x8c40L) != 0L ? TimeFormatter.formatNumber(letterBean != null ? letterBean.getLikeNum() : 0) : null;
                // 0x8440 (full refresh, new bean or whole letter change) is the only case where
                // content, title, images, books and topics are re-read. A null letter yields empty
                // defaults with time 0.
                long letterFlags = dirtyFlags & 0x8440L;
                if (letterFlags != 0L) {
                    long beanTime;
                    List<LetterImageBean> beanContentImage;
                    if (letterBean != null) {
                        beanContent = letterBean.getContent();
                        beanTime = letterBean.getTime();
                        beanContentImage = letterBean.getContentImage();
                        beanBook = letterBean.getBook();
                        beanTopic = letterBean.getTopic();
                        beanTitle = letterBean.getTitle();
                    } else {
                        beanTime = 0L;
                        beanContentImage = null;
                        beanTopic = null;
                        beanTitle = null;
                        beanContent = null;
                        beanBook = null;
                    }
                    // These null checks feed the visibility decisions below, and each one also
                    // records its branch in a high bit of the local dirtyFlags copy.
                    beanContentNull = beanContent == null;
                    formatTime = TimeFormatter.formatRelativeTime(beanTime);
                    contentImageNull = beanContentImage == null;
                    beanTopicNull = beanTopic == null;
                    beanTitleNull = beanTitle == null;
                    // the branch taken for each value is recorded in the high dirty flag bits
                    if (letterFlags != 0L) {
                        if (beanContentNull) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    // Branch bits: 0x200000 for a null topic list, 0x100000 for non-null;
                    // 0x2000000 and 0x1000000 do the same for the title.
                    if ((dirtyFlags & 0x8440L) != 0L) {
                        if (beanTopicNull) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x8440L) != 0L) {
                        if (beanTitleNull) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    // getFromList returns null for a missing index, so an empty image list gives a
                    // null URL just like a null list.
                    LetterImageBean firstImage;
                    if (beanContentImage != null) {
                        firstImage = ViewDataBinding.getFromList(beanContentImage, 0);
                    } else {
                        firstImage = null;
                    }
                    int beanBookSize;
                    if (beanBook != null) {
                        beanBookSize = beanBook.size();
                    } else {
                        beanBookSize = 0;
                    }
                    if (beanTopic != null) {
                        beanTopicThree = ViewDataBinding.getFromList(beanTopic, 2);
                        beanTopicTwo = ViewDataBinding.getFromList(beanTopic, 1);
                        beanTopicOne = ViewDataBinding.getFromList(beanTopic, 0);
                    } else {
                        beanTopicThree = null;
                        beanTopicTwo = null;
                        beanTopicOne = null;
                    }
                    // For example, two books give size > 0 true, > 1 true and == 3 false. That
                    // records bits 0x20000, 0x80000 and 0x400000, which later select book one and
                    // book two but leave the third slot empty.
                    beanBookSizeMoreOne = beanBookSize > 1;
                    beanBookSizeThree = beanBookSize == 3;
                    beanBookSizeMoreZero = beanBookSize > 0;
                    if ((dirtyFlags & 0x8440L) != 0L) {
                        if (beanBookSizeMoreOne) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0x8440L) != 0L) {
                        if (beanBookSizeThree) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0x8440L) != 0L) {
                        if (beanBookSizeMoreZero) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    if (firstImage != null) {
                        contentImageUrl = firstImage.getUrl();
                    } else {
                        contentImageUrl = null;
                    }
                } else {
                    beanBookSizeMoreZero = false;
                    beanTopicThree = null;
                    beanBookSizeThree = false;
                    contentImageUrl = null;
                    beanTopic = null;
                    beanTitle = null;
                    beanContent = null;
                    beanTopicTwo = null;
                    formatTime = null;
                    contentImageNull = false;
                    beanBook = null;
                    beanContentNull = false;
                    beanTopicNull = false;
                    beanTitleNull = false;
                    beanTopicOne = null;
                    beanBookSizeMoreOne = false;
                }
                // The like state comes from mask 0x9440, so a field-15 notification alone
                // refreshes it without touching the text.
                if ((dirtyFlags & 0x9440L) != 0L && letterBean != null) {
                    beanLike = letterBean.getLike();
                } else {
                    beanLike = false;
                }
                if ((dirtyFlags & 0xc440L) != 0L && letterBean != null) {
                    beanFav = letterBean.getFav();
                } else {
                    beanFav = false;
                }
            } else {
                beanBookSizeMoreZero = false;
                beanTopicThree = null;
                beanBookSizeThree = false;
                contentImageUrl = null;
                beanFav = false;
                formatFavNum = null;
                beanTopic = null;
                beanTitle = null;
                formatLikeNum = null;
                beanContent = null;
                beanTopicTwo = null;
                formatTime = null;
                contentImageNull = false;
                beanBook = null;
                beanContentNull = false;
                beanTopicNull = false;
                beanTitleNull = false;
                beanTopicOne = null;
                beanBookSizeMoreOne = false;
                beanLike = false;
            }
            // Mask 0x8500 re-reads the user bean on full refresh, a new bean or a user
            // whole-object change. The bean is re-registered in slot 8 so later changes land in
            // onChangeBeanUserBean.
            if ((dirtyFlags & 0x8500L) != 0L) {
                UserBean userBean;
                if (bean != null) {
                    userBean = bean.getUserBean();
                } else {
                    userBean = null;
                }
                updateRegistration(8, userBean);
                if (userBean != null) {
                    userName = userBean.getName();
                    userAvatar = userBean.getAvatar();
                } else {
                    userName = null;
                    userAvatar = null;
                }
            } else {
                userName = null;
                userAvatar = null;
            }
            // Collect time comes from the MineCollectBean itself, not the letter, so only a new
            // bean or a full refresh (0x8400) recomputes it. A null bean formats time 0.
            if ((dirtyFlags & 0x8400L) != 0L) {
                formatCreateTime = TimeFormatter.formatRelativeTime(bean != null ? bean.getCreate_time() : 0L);
            } else {
                formatCreateTime = null;
            }
        } else {
            beanBookSizeMoreZero = false;
            beanTopicThree = null;
            beanTopicOne = null;
            beanBookSizeThree = false;
            formatTime = null;
            beanContent = null;
            beanTopicTwo = null;
            contentImageNull = false;
            beanBook = null;
            beanTopic = null;
            beanTitle = null;
            userName = null;
            userAvatar = null;
            formatLikeNum = null;
            beanFav = false;
            formatFavNum = null;
            formatCreateTime = null;
            beanContentNull = false;
            beanTopicNull = false;
            beanTitleNull = false;
            beanBookSizeMoreOne = false;
            contentImageUrl = null;
            beanLike = false;
        }
        // The third book is read only when the size == 3 branch bit was set. A list of exactly
        // three fills all three picture children, while four or more leave the third empty.
        BookBean beanBookThree;
        if ((dirtyFlags & 0x800000L) != 0L && beanBook != null) {
            beanBookThree = ViewDataBinding.getFromList(beanBook, 2);
        } else {
            beanBookThree = null;
        }
        BookBean beanBookOne;
        if ((dirtyFlags & 0x20000L) != 0L && beanBook != null) {
            beanBookOne = ViewDataBinding.getFromList(beanBook, 0);
        } else {
            beanBookOne = null;
        }
        boolean beanContentEmpty;
        // Emptiness is tested only on the non-null branch (bit 0x4000000). For example, content ""
        // sets that bit, has length 0, and so contentGone becomes true.
        if ((dirtyFlags & 0x4000000L) != 0L && (beanContent != null ? beanContent.length() : 0) == 0) {
            beanContentEmpty = true;
        } else {
            beanContentEmpty = false;
        }
        // Topic and title emptiness follow the same pattern: an empty list or empty string counts
        // as gone, just like null.
        boolean beanTopicEmpty = (dirtyFlags & 0x100000L) != 0L && (beanTopic != null ? beanTopic.size() : 0) == 0;
        boolean beanTitleEmpty = (dirtyFlags & 0x1000000L) != 0L && (beanTitle != null ? beanTitle.length() : 0) == 0;
        BookBean beanBookTwo;
        if ((dirtyFlags & 0x80000L) != 0L && beanBook != null) {
            beanBookTwo = ViewDataBinding.getFromList(beanBook, 1);
        } else {
            beanBookTwo = null;
        }
        // All layout outputs are written under this same mask, so the defaults from skipped
        // branches are never applied to the views.
        long bindFlags = dirtyFlags & 0x8440L;
        boolean topicGone;
        boolean titleGone;
        BookBean pictureThree;
        BookBean pictureOne;
        boolean contentGone;
        BookBean pictureTwo;
        if (bindFlags != 0L) {
            // A topic list of size 0 gives topicGone true through beanTopicEmpty. A list of three
            // fills mCoverOne to mCoverThree, because the topic getters return null for missing
            // indexes.
            topicGone = beanTopicNull ? true : beanTopicEmpty;
            titleGone = beanTitleNull ? true : beanTitleEmpty;
            pictureThree = !beanBookSizeThree ? null : beanBookThree;
            pictureOne = !beanBookSizeMoreZero ? null : beanBookOne;
            contentGone = beanContentNull ? true : beanContentEmpty;
            pictureTwo = !beanBookSizeMoreOne ? null : beanBookTwo;
        } else {
            topicGone = false;
            contentGone = false;
            pictureOne = null;
            pictureTwo = null;
            pictureThree = null;
            titleGone = false;
        }
        // The three pictures get single books picked by size, while mPicContainer always gets the
        // whole list, null included.
        if (bindFlags != 0L) {
            this.mPicOne.setBook(pictureOne);
            this.mPicTwo.setBook(pictureTwo);
            this.mPicThree.setBook(pictureThree);
            this.mPicContainer.setBooks(beanBook);
            TextViewBindingAdapter.setText(this.mContent, beanContent);
            ViewBindAdapter.setVisibilityState(this.mContent, contentGone, false);
            // The cover loads the first content image URL, even when that URL is null. Visibility
            // is then driven by whether the image list itself is null, not by the URL.
            ImageLoader.loadImage(this.mCover, contentImageUrl, null, 0, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
            ViewBindAdapter.setVisibilityState(this.mCover, contentImageNull, false);
            TextViewBindingAdapter.setText(this.mTime, formatTime);
            TextViewBindingAdapter.setText(this.mTitle, beanTitle);
            ViewBindAdapter.setVisibilityState(this.mTitle, titleGone, false);
            ViewBindAdapter.setVisibilityState(this.mTopicContainer, topicGone, false);
            this.mCoverOne.setTopic(beanTopicOne);
            this.mCoverTwo.setTopic(beanTopicTwo);
            this.mCoverThree.setTopic(beanTopicThree);
        }
        // The same ObservableBoolean instance is handed to the children rather than its value, so
        // they can observe it themselves.
        if ((dirtyFlags & 0x8004L) != 0L) {
            this.mPicOne.setLiked(editable);
            this.mPicTwo.setLiked(editable);
            this.mPicThree.setLiked(editable);
            this.mPicContainer.setLoading(editable);
            ImageLoader.clearImage(this.mCover, editableGet);
            ImageLoader.clearImage(this.mAvatar, editableGet);
        }
        // Listeners and state drawables do not depend on data, so they are attached only under the
        // full-refresh bit, which invalidateAll sets.
        if ((dirtyFlags & 0x8000L) != 0L) {
            ViewBindAdapter.setThrottleClick(this.mContainer, mCallback1);
            ViewBindAdapter.setThrottleClick(this.mTime, mCallback4);
            ViewBindAdapter.setThrottleClick(this.mboundView12, mCallback7);
            ViewBindAdapter.setThrottleClick(this.mFav, mCallback6);
            TextView favView = this.mFav;
            TextStyles.setCompoundDrawableStates(favView, 0, AppCompatResources.getDrawable(favView.getContext(), R.drawable.common_fav), null, null,
                    AppCompatResources.getDrawable(this.mFav.getContext(), R.drawable.common_fav_on), null);
            ViewBindAdapter.setThrottleClick(this.mLike, mCallback5);
            TextView likeView = this.mLike;
            TextStyles.setCompoundDrawableStates(likeView, 0, AppCompatResources.getDrawable(likeView.getContext(), R.drawable.common_like), null, null,
                    AppCompatResources.getDrawable(this.mLike.getContext(), R.drawable.common_like_on), null);
            ViewBindAdapter.setThrottleClick(this.mAvatar, mCallback2);
            ViewBindAdapter.setThrottleClick(this.mName, mCallback3);
        }
        // Each remaining write tests the same mask its value was computed under. A value that
        // skipped computation, and so holds its null or false default, is never written.
        if ((dirtyFlags & 0x8400L) != 0L) {
            TextViewBindingAdapter.setText(this.mCollectTime, formatCreateTime);
        }
        if ((dirtyFlags & 0xa440L) != 0L) {
            TextViewBindingAdapter.setText(this.mFav, formatFavNum);
        }
        if ((dirtyFlags & 0xc440L) != 0L) {
            this.mFav.setSelected(beanFav);
        }
        if ((dirtyFlags & 0x8c40L) != 0L) {
            TextViewBindingAdapter.setText(this.mLike, formatLikeNum);
        }
        if ((dirtyFlags & 0x9440L) != 0L) {
            this.mLike.setSelected(beanLike);
        }
        if ((dirtyFlags & 0x8500L) != 0L) {
            ImageLoader.loadImage(this.mAvatar, userAvatar, null, 0, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
            TextViewBindingAdapter.setText(this.mName, userName);
        }
        // Children run after this binding has pushed their new variables, so they render the
        // values from this same pass.
        executeBindingsOn(this.mPicOne);
        executeBindingsOn(this.mPicTwo);
        executeBindingsOn(this.mPicThree);
        executeBindingsOn(this.mPicContainer);
        executeBindingsOn(this.mCoverOne);
        executeBindingsOn(this.mCoverTwo);
        executeBindingsOn(this.mCoverThree);
    }

    /**
     * sourceId is the id given to each PositionClickListener: 1 container, 2 avatar, 3 name, 4
     * time, 5 like, 6 fav, 7 share image. Every case does nothing when mBean is null. The nested
     * letter or user bean is passed on without a null check.
     */
    @Override
    public final void onItemClick(int sourceId, View v) {

        //noinspection SwitchIntDef
        switch (sourceId) {
            // Opens the letter the row shows.
            case 1: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;


                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {


                    LetterBean beanLetterBean = bean.getLetterBean();

                    LetterActions.openLetter(beanLetterBean);
                }
                break;
            }
            // Avatar, name (case 3) and time (case 4) taps all open the same user page.
            case 2: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;


                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {


                    UserBean beanUserBean = bean.getUserBean();

                    UserActions.Companion.openUserPage(beanUserBean);
                }
                break;
            }
            case 3: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;

                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {
                    UserBean beanUserBean = bean.getUserBean();

                    UserActions.Companion.openUserPage(beanUserBean);
                }
                break;
            }
            case 4: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;

                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {
                    UserBean beanUserBean = bean.getUserBean();
                    UserActions.Companion.openUserPage(beanUserBean);
                }
                break;
            }
            // Like and fav taps hand the letter bean to LetterActions; the bean changes they
            // trigger come back through onChangeBean.
            case 5: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;

                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {
                    LetterBean beanLetterBean = bean.getLetterBean();
                    LetterActions.likeClick(beanLetterBean);
                }
                break;
            }
            case 6: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;

                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {
                    LetterBean beanLetterBean = bean.getLetterBean();
                    LetterActions.favClick(beanLetterBean);
                }
                break;
            }
            // Share also receives the tapped view along with the letter.
            case 7: {
                boolean beanIsNotNull = false;
                MineCollectBean bean = mBean;

                beanIsNotNull = (bean) != (null);
                if (beanIsNotNull) {


                    LetterBean beanLetterBean = bean.getLetterBean();

                    LetterActions.Companion.share(v, beanLetterBean);
                }
                break;
            }
        }
    }
}
