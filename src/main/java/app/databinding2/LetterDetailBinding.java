/*
 * Binds one LetterBean and an unread flag to a layout. The letter's first book fills the cover,
 * author, name, score and rating views. Its content, first image, time and title fill the content
 * area. Up to three topics go to included topic bindings. The item's user and its like and
 * favorite counts and states fill the remaining views. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * and updates only the views whose masks match. Bit 0x400 forces every view, including the click
 * listeners, which route through onItemClick to LetterActions.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.letter.LetterImageBean;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;

import per.wsj.library.AndRatingBar;

import app.ui.binding.TopicBinding;
import app.ui.click.BookUtils;
import app.ui.click.LetterActions;
import app.ui.click.TimeFormatter;
import app.image.ImageLoader;
import app.image.TextStyles;
import mine.listener.PositionClickListener;
import mine.listener.PositionClickListener.OnPositionClick;
import love.freebook.reader.R;

public class LetterDetailBinding extends LetterItemBinding2 implements OnPositionClick {

    /**
     * These two tables tell mapBindings how to fill the 24-slot bindings array. Slots 19 to 21
     * hold the three included topic layouts nested under slot 16. Slots 22 and 23 are views found
     * by id rather than by binding tag.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(16, new String[] {"common_item_letter_topic", "common_item_letter_topic", "common_item_letter_topic"}, new int[] {19, 20, 21}, new int[] {R.layout.common_item_letter_topic, R.layout.common_item_letter_topic, R.layout.common_item_letter_topic});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.book_cover_mask, 22);
        VIEW_ID_MAP.put(R.id.divider, 23);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x400. Bits
     * 0x1, 0x8 and 0x10 are local fields 0, 3 and 4. 0x2 is unread, 0x4 the whole item and 0x20
     * the item's user. 0x40, 0x80, 0x100 and 0x200 are single item properties, and 0x400 is a full
     * rebind.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout headerLayout;
    public final ConstraintLayout contentLayout;
    // listeners
    public final View.OnClickListener onHeaderClick;
    public final View.OnClickListener onFavoriteClick;
    public final View.OnClickListener onLikeClick;

    public LetterDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns an array indexed by slot. The
        // private constructor casts each slot to its view type, so these slot numbers must agree
        // with INCLUDES and VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_ID_MAP));
    }
    private LetterDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 gives one observable slot to each of cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[22]
                , (TextView) bindings[11]
                , (AndRatingBar) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (View) bindings[23]
                , (TextView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (FlexboxLayout) bindings[16]
                , (TopicBinding) bindings[19]
                , (TopicBinding) bindings[20]
                , (TopicBinding) bindings[21]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.timeText.setTag(null);
        this.ratingBar.setTag(null);
        this.contentText.setTag(null);
        this.replyText.setTag(null);
        this.dateText.setTag(null);
        this.statusImage.setTag(null);
        this.countText.setTag(null);
        this.tagOneText.setTag(null);
        // The three layouts held only by this class come from slots 0, 1 and 8.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.tagTwoText.setTag(null);
        this.tagThreeText.setTag(null);
        this.tagsLayout.setTag(null);
        // the included topic views are contained in this binding
        ViewDataBinding firstTopic = this.firstTopicBinding;
        // setContainedBinding links each included binding to this parent, so a topic's rebind
        // requests go through this binding. The null checks skip any slot that mapBindings left
        // empty.
        if (firstTopic != null) {
            setContainedBinding(firstTopic);
        }
        ViewDataBinding secondTopic = this.secondTopicBinding;
        if (secondTopic != null) {
            setContainedBinding(secondTopic);
        }
        ViewDataBinding thirdTopic = this.thirdTopicBinding;
        if (thirdTopic != null) {
            setContainedBinding(thirdTopic);
        }
        this.userAvatar.setTag(null);
        this.actionText.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding(root) find this
        // instance later.
        root.setTag(R.id.dataBinding, this);
        onHeaderClick = new PositionClickListener(this, 1);
        onFavoriteClick = new PositionClickListener(this, 3);
        onLikeClick = new PositionClickListener(this, 2);
        // Schedules the first full pass under bit 0x400, so every view is set once even before any
        // variable is given.
        invalidateAll();
    }

    /**
     * Called when an observable registered under slot localFieldId reports a change. fieldId 0
     * means the whole object changed. Each handler sets its bit and returns true so a rebind is
     * scheduled, and an unknown slot returns false and is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((TopicBinding) object, fieldId);
            case 1 :
                return onChangeUnread((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItem((LetterBean) object, fieldId);
            case 3 :
                return onChangeTagOne((TopicBinding) object, fieldId);
            case 4 :
                return onChangeTagTwo((TopicBinding) object, fieldId);
            case 5 :
                return onChangeItemUser((UserBean) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeTagOne(TopicBinding object, int fieldId) {
        if (fieldId == 0) {
            // Flag writes take the same lock that executeBindings uses for its snapshot, so a
            // change and a pass never interleave on the flags.
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagTwo(TopicBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The user is registered as slot 5 inside executeBindings, so this fires only for the user of
     * the item bound last.
     */
    private boolean onChangeItemUser(UserBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolder(TopicBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnread(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Item changes are split by property so a like or favorite update repaints only its own view.
     * Field 16 sets 0x40 for the like count and 15 sets 0x80 for the like state. 9 sets 0x100 for
     * the favorite count and 8 sets 0x200 for the favorite state. fieldId 0 sets 0x4, which every
     * item mask includes.
     */
    private boolean onChangeItem(LetterBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean unread = this.unread;
        LetterBean item = this.item;
        boolean isUnReadGet;
        // Mask 0x402 is the unread bit or a full rebind. With no unread variable the flag reads
        // false.
        if ((dirtyFlags & 0x402L) != 0 && unread != null) {
            isUnReadGet = unread.get();
        }
        else {
            isUnReadGet = false;
        }
        List<TopicBean> itemTopic = null;
        String itemContent;
        String bookName;
        String userName;
        TopicBean itemTopic0;
        String itemTitle;
        String favNumText;
        boolean itemIsNull;
        float bookRating;
        boolean itemFav;
        String likeNumText;
        boolean itemLike;
        String contentImageUrl;
        String userAvatarUrl;
        String itemTimeText;
        TopicBean itemTopic1;
        String bookScoreText;
        boolean itemTitleIsNull;
        String bookInfoText;
        TopicBean itemTopic2;
        String bookAuthor;
        String bookCover;
        // 0x7e4 is every item-related bit plus 0x400. When none is set, all item-derived values
        // take the defaults in the else branch and no item view is touched.
        if ((dirtyFlags & 0x7e4L) != 0) {
            // 0x404 covers the values that change only when the whole item is replaced or
            // everything is invalid. A null item gives time 0 and null for every reference.
            if ((dirtyFlags & 0x404L) != 0) {
                List<BookBean> itemBook;
                long itemTime;
                List<LetterImageBean> itemContentImage;
                if (item != null) {
                    itemBook = item.getBook();
                    itemTime = item.getTime();
                    itemContent = item.getContent();
                    itemTitle = item.getTitle();
                    itemTopic = item.getTopic();
                    itemContentImage = item.getContentImage();
                }
                else {
                    itemTime = 0;
                    itemTopic = null;
                    itemContentImage = null;
                    itemBook = null;
                    itemContent = null;
                    itemTitle = null;
                }
                itemIsNull = item == null;
                // These bits, and 0x2000 or 0x4000 below, are set only on the local copy. They
                // record whether the item and its title are null for the emptiness checks later
                // and never reach the field.
                if ((dirtyFlags & 0x404L) != 0) {
                    if (itemIsNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                BookBean itemBook0;
                if (itemBook != null) {
                    // getFromList returns null for a null list or an index past its end, so an
                    // item with no books leaves every book view empty.
                    itemBook0 = ViewDataBinding.getFromList(itemBook, 0);
                }
                else {
                    itemBook0 = null;
                }
                // This also runs for a null item, which formats time 0.
                itemTimeText = TimeFormatter.formatRelativeTime(itemTime);
                itemTitleIsNull = itemTitle == null;
                if ((dirtyFlags & 0x404L) != 0) {
                    if (itemTitleIsNull) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Missing topics come back null: with a list of two topics, the third topic
                // binding gets null.
                if (itemTopic != null) {
                    itemTopic2 = ViewDataBinding.getFromList(itemTopic, 2);
                    itemTopic0 = ViewDataBinding.getFromList(itemTopic, 0);
                    itemTopic1 = ViewDataBinding.getFromList(itemTopic, 1);
                }
                else {
                    itemTopic2 = null;
                    itemTopic0 = null;
                    itemTopic1 = null;
                }
                LetterImageBean itemContentImage0;
                if (itemContentImage != null) {
                    itemContentImage0 = ViewDataBinding.getFromList(itemContentImage, 0);
                }
                else {
                    itemContentImage0 = null;
                }
                // The three BookUtils calls receive itemBook0 even when it is null.
                bookScoreText = BookUtils.rankText(itemBook0);
                bookInfoText = BookUtils.rankLabel(itemBook0);
                bookRating = BookUtils.rankToStars(itemBook0);
                if (itemBook0 != null) {
                    bookCover = itemBook0.getCover();
                    bookAuthor = itemBook0.getAuthor();
                    bookName = itemBook0.getName();
                }
                else {
                    bookName = null;
                    bookCover = null;
                    bookAuthor = null;
                }
                if (itemTopic2 == null) {
                    itemTopic2 = null;
                }
                if (itemTopic0 == null) {
                    itemTopic0 = null;
                }
                if (itemTopic1 == null) {
                    itemTopic1 = null;
                }
                contentImageUrl = itemContentImage0 != null ? itemContentImage0.getUrl() : null;
            }
            else {
                // Reached when only single-property bits are set. These defaults are never
                // applied, because every view that reads them is guarded by 0x404.
                itemTopic = null;
                contentImageUrl = null;
                bookName = null;
                itemContent = null;
                itemTopic2 = null;
                itemTopic0 = null;
                itemTitle = null;
                itemTimeText = null;
                itemTopic1 = null;
                bookScoreText = null;
                bookInfoText = null;
                bookCover = null;
                bookAuthor = null;
                itemTitleIsNull = false;
                itemIsNull = false;
                bookRating = 0.0F;
            }
            // Favorite state is read only under mask 0x604, from field 8 or a whole-item change.
            // Otherwise it stays false and is not applied either, since setSelected below uses the
            // same mask.
            itemFav = (dirtyFlags & 0x604L) != 0 && item != null ? item.getFav() : false;
            // Under 0x424 the user is fetched, and updateRegistration moves the slot 5 listener to
            // this user, so later changes to it set 0x20. A null user leaves the slot
            // unregistered.
            if ((dirtyFlags & 0x424L) != 0) {
                UserBean itemUser;
                if (item != null) {
                    itemUser = item.getUser();
                }
                else {
                    itemUser = null;
                }
                updateRegistration(5, itemUser);
                if (itemUser != null) {
                    userAvatarUrl = itemUser.getAvatar();
                    userName = itemUser.getName();
                }
                else {
                    userName = null;
                    userAvatarUrl = null;
                }
            }
            else {
                userName = null;
                userAvatarUrl = null;
            }
            // When the mask matches, a null item formats a count of 0 rather than leaving the text
            // null.
            likeNumText = (dirtyFlags & 0x444L) != 0 ? TimeFormatter.formatNumber(item != null ? item.getLikeNum() : 0) : null;
            itemLike = (dirtyFlags & 0x484L) != 0 && item != null ? item.getLike() : false;
            favNumText = (dirtyFlags & 0x504L) != 0 ? TimeFormatter.formatNumber(item != null ? item.getFavNum() : 0) : null;
        }
        else {
            bookInfoText = null;
            itemTitle = null;
            itemTopic1 = null;
            bookScoreText = null;
            bookName = null;
            itemContent = null;
            itemTimeText = null;
            bookAuthor = null;
            itemTopic0 = null;
            favNumText = null;
            contentImageUrl = null;
            userAvatarUrl = null;
            itemTopic2 = null;
            bookCover = null;
            likeNumText = null;
            userName = null;
            bookRating = 0.0F;
            itemIsNull = false;
            itemTitleIsNull = false;
            itemFav = false;
            itemLike = false;
        }
        // The length check runs only when bit 0x2000 says the title is non-null. A title of ""
        // gives length 0 and hides the title view, while a null title is hidden through
        // itemTitleIsNull.
        boolean itemTitleEmpty = (dirtyFlags & 0x2000L) != 0 && (itemTitle != null ? itemTitle.length() : 0) == 0;
        // Likewise, 0x800 says the item is non-null, and an item whose topic list is null or empty
        // hides the topics layout. A null item hides it through itemIsNull.
        boolean itemTopicEmpty = (dirtyFlags & 0x800L) != 0 && (itemTopic != null ? itemTopic.size() : 0) == 0;
        boolean topicsGone;
        boolean titleGone;
        if ((dirtyFlags & 0x404L) != 0) {
            topicsGone = itemIsNull ? true : itemTopicEmpty;
            titleGone = itemTitleIsNull ? true : itemTitleEmpty;
        }
        else {
            topicsGone = false;
            titleGone = false;
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The first book's author, name, score text, label text and rating go into nameText,
            // timeText, contentText, replyText and ratingBar. The letter's content and formatted
            // time go into dateText and countText.
            TextViewBindingAdapter.setText(this.nameText, bookAuthor);
            // The same cover URL is loaded into avatarImage and badgeImage with differing
            // ImageLoader arguments.
            ImageLoader.loadImage(this.avatarImage, bookCover, null, 0, 0f, 0f, 0f, 0f, 0f, false);
            ImageLoader.loadImage(this.badgeImage, bookCover, null, 0, 8f, 0f, 0f, 0f, 0f, true);
            TextViewBindingAdapter.setText(this.timeText, bookName);
            RatingBarBindingAdapter.setRating(this.ratingBar, bookRating);
            TextViewBindingAdapter.setText(this.contentText, bookScoreText);
            TextViewBindingAdapter.setText(this.replyText, bookInfoText);
            TextViewBindingAdapter.setText(this.dateText, itemContent);
            ImageLoader.loadImage(this.statusImage, contentImageUrl, null, 0, 5f, 0f, 0f, 0f, 0f, false);
            TextViewBindingAdapter.setText(this.countText, itemTimeText);
            TextViewBindingAdapter.setText(this.tagOneText, itemTitle);
            // Visibility comes from the flags computed above. The content area depends only on
            // whether the item is null.
            ViewBindAdapter.setVisibilityState(this.tagOneText, titleGone, false);
            ViewBindAdapter.setVisibilityState(this.contentLayout, itemIsNull, false);
            ViewBindAdapter.setVisibilityState(this.tagsLayout, topicsGone, false);
            // Each included binding only records its topic here, and its views update in
            // executeBindingsOn at the end of this pass.
            this.firstTopicBinding.setTopic(itemTopic0);
            this.secondTopicBinding.setTopic(itemTopic1);
            this.thirdTopicBinding.setTopic(itemTopic2);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Whenever the unread flag changes or everything is invalid, all four image views
            // receive the current unread value.
            ImageLoader.clearImage(this.avatarImage, isUnReadGet);
            ImageLoader.clearImage(this.badgeImage, isUnReadGet);
            ImageLoader.clearImage(this.statusImage, isUnReadGet);
            ImageLoader.clearImage(this.userAvatar, isUnReadGet);
        }
        // 0x400 is set only by invalidateAll, so the click listeners, header background and
        // drawable pairs are installed on the first pass and after each full invalidation, never
        // on data changes.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindAdapter.setThrottleClick(this.headerLayout, this.onHeaderClick);
            LinearLayout header = this.headerLayout;
            ViewBindAdapter.setViewBackground(header, null, null, null, 0.0F, ViewDataBinding.getColorFromResource(header, R.color.white), null, null, 13.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindAdapter.setThrottleClick(this.tagTwoText, this.onFavoriteClick);
            TextView favoriteText = this.tagTwoText;
            // The favorite and like views each get a plain drawable and an on drawable, and the
            // setSelected calls below apply the item's fav and like state to these views.
            TextStyles.setCompoundDrawableStates(favoriteText, 0, AppCompatResources.getDrawable(favoriteText.getContext(), R.drawable.common_fav), null, null, AppCompatResources.getDrawable(this.tagTwoText.getContext(), R.drawable.common_fav_on), null);
            ViewBindAdapter.setThrottleClick(this.tagThreeText, this.onLikeClick);
            TextView likeText = this.tagThreeText;
            TextStyles.setCompoundDrawableStates(likeText, 0, AppCompatResources.getDrawable(likeText.getContext(), R.drawable.common_like), null, null, AppCompatResources.getDrawable(this.tagThreeText.getContext(), R.drawable.common_like_on), null);
        }
        // Counts and selected states use separate masks so a change to one item property repaints
        // only its matching view.
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.tagTwoText, favNumText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.tagTwoText.setSelected(itemFav);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            TextViewBindingAdapter.setText(this.tagThreeText, likeNumText);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.tagThreeText.setSelected(itemLike);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // The avatar and name follow the item's user, so a change to the user object alone
            // (bit 0x20) refreshes just these two views.
            ImageLoader.loadImage(this.userAvatar, userAvatarUrl, null, 0, 24f, 0f, 0f, 0f, 0f, false);
            TextViewBindingAdapter.setText(this.actionText, userName);
        }
        // Included bindings run after this pass has pushed their topics, so they see this pass's
        // values.
        executeBindingsOn(this.firstTopicBinding);
        executeBindingsOn(this.secondTopicBinding);
        executeBindingsOn(this.thirdTopicBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstTopicBinding.hasPendingBindings()) {
            return true;
        }
        if (secondTopicBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdTopicBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 marks every binding as dirty
                dirtyFlags = 0x400L;
        }
        // Included bindings are invalidated too, so a full rebind also refreshes every topic view.
        firstTopicBinding.invalidateAll();
        secondTopicBinding.invalidateAll();
        thirdTopicBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            ObservableBoolean unread = (ObservableBoolean) variable;
            updateRegistration(1, unread);
            this.unread = unread;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else if (6 == variableId) {
            LetterBean item = (LetterBean) variable;
            updateRegistration(2, item);
            this.item = item;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstTopicBinding.setLifecycleOwner(lifecycleOwner);
        secondTopicBinding.setLifecycleOwner(lifecycleOwner);
        thirdTopicBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void onItemClick(int index, View v) {
        switch (index) {
            case 1:
                {
                    LetterActions.openLetter(this.item);
                    break;
                }
            case 2:
                {
                    LetterActions.likeClick(this.item);
                    break;
                }
            case 3:
                {
                    LetterActions.favClick(this.item);
                    break;
                }
            default:
                break;
        }
    }
}
