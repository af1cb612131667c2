/*
 * Declares the abstract binding for a collected-item row in the mine section. It holds final
 * references to the views and nested bindings that its constructor receives, plus two mutable
 * variables. The constructor hands the binding component, root and observable count to
 * ViewDataBinding, then copies each view argument into its field. mBean and mEditable are not set
 * here and stay null until something assigns them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.ui.binding.BookCoversBinding;
import app.ui.binding.BookItemBaseBinding;
import app.ui.binding.TopicBinding;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineCollectBean;

public abstract class MineCollectItemBinding extends ViewDataBinding {

    public final BookItemBaseBinding mPicOne;

    public final BookItemBaseBinding mPicTwo;

    public final BookItemBaseBinding mPicThree;

    public final BookCoversBinding mPicContainer;

    public final LinearLayout mContainer;

    public final TextView mName;

    public final TextView mCollectTime;

    public final HolderImageView mAvatar;

    public final TextView mLike;

    public final TextView mFav;

    public final TextView mContent;

    public final TextView mTime;

    public final FlexboxLayout mTopicContainer;

    public final TopicBinding mCoverOne;

    public final TopicBinding mCoverTwo;

    public final TopicBinding mCoverThree;

    public final HolderImageView mCover;

    public final TextView mTitle;

    /**
     * Bound row data. The constructor leaves it null, so any code that reads it before it is
     * assigned must handle null.
     */
    public MineCollectBean mBean;

    /**
     * Observable edit flag, null until assigned. Because it is an ObservableBoolean, views bound
     * to it can refresh when its value flips.
     */
    public ObservableBoolean mEditable;

    /**
     * Parameters go to fields by position rather than by name: countText becomes mCollectTime,
     * itemRoot becomes mContainer, tagLayout becomes mTopicContainer and thumbnail becomes mCover.
     */
    public MineCollectItemBinding(Object bindingComponent, View root, int localFieldCount,
                                     BookItemBaseBinding picOne, BookItemBaseBinding picTwo, BookItemBaseBinding picThree,
                                     BookCoversBinding picContainer, View divider, LinearLayout itemRoot, TextView nameText,
                                     TextView countText, HolderImageView avatarImage, TextView likeCountText, TextView followCountText,
                                     TextView commentText, TextView timeText, FlexboxLayout tagLayout, TopicBinding coverOne, TopicBinding coverTwo,
                                     TopicBinding coverThree, HolderImageView thumbnail, TextView titleText) {
        // The base class is initialised first, and localFieldCount sizes its table of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.mPicOne = picOne;
        this.mPicTwo = picTwo;
        this.mPicThree = picThree;
        this.mPicContainer = picContainer;
        this.mContainer = itemRoot;
        this.mName = nameText;
        this.mCollectTime = countText;
        this.mAvatar = avatarImage;
        this.mLike = likeCountText;
        this.mFav = followCountText;
        this.mContent = commentText;
        this.mTime = timeText;
        this.mTopicContainer = tagLayout;
        this.mCoverOne = coverOne;
        this.mCoverTwo = coverTwo;
        this.mCoverThree = coverThree;
        this.mCover = thumbnail;
        this.mTitle = titleText;
    }

}
