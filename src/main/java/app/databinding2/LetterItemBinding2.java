/*
 * Declares the abstract data-binding holder for one letter list row. It keeps the bound letter, an
 * observable unread flag and final references to the row's text, image, rating, flexbox and nested
 * topic views. The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view it was given. A concrete subclass therefore only has to
 * locate the views and pass them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import love.freebook.common.bean.letter.LetterBean;

import per.wsj.library.AndRatingBar;

import app.ui.binding.TopicBinding;

public abstract class LetterItemBinding2 extends ViewDataBinding {

    /**
     * Letter shown by the row; the constructor never assigns it, so it stays null until set.
     */
    public LetterBean item;

    /**
     * Observable unread flag; like item, it starts null because the constructor leaves it unset.
     */
    public ObservableBoolean unread;

	public final TextView actionText;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final TextView contentText;

    public final AndRatingBar ratingBar;

    public final TextView countText;

    public final TextView dateText;

    public final TextView nameText;

    public final ImageView statusImage;

    public final TextView tagOneText;

    public final TextView tagTwoText;

    public final TextView tagThreeText;

    public final TextView replyText;

    public final FlexboxLayout tagsLayout;

    /**
     * Nested bindings for the three topic chips, stored from the tagOneView, tagTwoView and
     * tagThreeView arguments in that order.
     */
    public final TopicBinding firstTopicBinding;

    public final TopicBinding secondTopicBinding;

    public final TopicBinding thirdTopicBinding;

    public final ImageView userAvatar;

    public final TextView timeText;

	public LetterItemBinding2(

    Object bindingComponent,
    View root,
    int localFieldCount,
    TextView actionText,
    ImageView avatarImage,
    ImageView badgeImage,
    ImageView moreIcon,
    TextView contentText,
    AndRatingBar ratingBar,
    TextView countText,
    TextView dateText,
    View readView,
    TextView nameText,
    ImageView statusImage,
    TextView tagOneText,
    TextView tagTwoText,
    TextView tagThreeText,
    TextView replyText,
    FlexboxLayout tagsLayout,
    TopicBinding tagOneView,
    TopicBinding tagTwoView,
    TopicBinding tagThreeView,
    ImageView actionIcon,
    TextView timeText) {

		// Must run first, because ViewDataBinding records the root view and how many observable
		// fields subclasses may register by index.
		super(bindingComponent, root, localFieldCount);

		this.actionText = actionText;

		this.avatarImage = avatarImage;

		this.badgeImage = badgeImage;

		this.contentText = contentText;

		this.ratingBar = ratingBar;

		this.countText = countText;

		this.dateText = dateText;

		this.nameText = nameText;

		this.statusImage = statusImage;

		this.tagOneText = tagOneText;

		this.tagTwoText = tagTwoText;

		this.tagThreeText = tagThreeText;

		this.replyText = replyText;

		this.tagsLayout = tagsLayout;

		this.firstTopicBinding = tagOneView;

		this.secondTopicBinding = tagTwoView;

		this.thirdTopicBinding = tagThreeView;

		this.userAvatar = actionIcon;

		this.timeText = timeText;

	}

}
