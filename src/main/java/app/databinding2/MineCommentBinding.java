/*
 * Declares the view references and variables of a comment row binding: avatar, book and cover
 * images, title, content, reply, tag, time, like and fav text, plus two containers. A concrete
 * subclass fills mineComment and checkedState and binds them. The constructor hands
 * localFieldCount to ViewDataBinding and stores each passed view in its field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineCommentBean;

public abstract class MineCommentBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order while constructor parameters follow another order, so each
     * assignment must match by name, not position.
     */
    public final HolderImageView avatarImage;
    public final HolderImageView bookImage;
    public final ConstraintLayout commentContainer;
    public final TextView contentLayout;
    public final HolderImageView coverImage;
    public final TextView favCountText;
    public final TextView favText;
    public final TextView likeCountText;
    public final TextView likeText;
    public final TextView nameText;
    public final ConstraintLayout replyContainer;
    public final TextView replyText;
    public final TextView tagText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Row data and a checked flag; a subclass is expected to bind these values.
     */
    public MineCommentBean mineComment;
    public ObservableBoolean checkedState;

    /**
     * A caller must pass views in parameter order. Several same-typed TextView parameters sit next
     * to each other, so a swapped argument still compiles.
     */
    public MineCommentBinding(Object bindingComponent, View root, int localFieldCount
                                 , TextView titleText, HolderImageView coverImage, TextView contentLayout, ConstraintLayout commentContainer, ConstraintLayout replyContainer, TextView timeText, TextView nameText, TextView likeText
                                 , TextView favText, HolderImageView thisImage, TextView replyText, TextView likeCountText, TextView favCountText, HolderImageView bookImage1, TextView tagText, LinearLayout checkedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.commentContainer = commentContainer;
        this.replyContainer = replyContainer;
        this.timeText = timeText;
        this.nameText = nameText;
        this.likeText = likeText;
        this.favText = favText;
        // The parameter thisImage is what becomes avatarImage.
        this.avatarImage = thisImage;
        this.replyText = replyText;
        this.likeCountText = likeCountText;
        this.favCountText = favCountText;
        // The parameter bookImage1 is what becomes bookImage.
        this.bookImage = bookImage1;
        this.tagText = tagText;
    }
}
