/*
 * Base for the book detail binding. The subclass maps the layout's views and passes them to the
 * constructor, which stores them as final fields. mData holds the bean that the subclass binds
 * into those views. The stored fields are fixed once construction ends.
 */
package app.book.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.view.stepview.StepView;
import love.freebook.core.view.HolderImageView;

public abstract class BaseBookDetailBinding extends ViewDataBinding {

    /**
     * Filled by the subclass's setVariable, which also sets a dirty bit. Assigning this field
     * directly sets no bit, so no rebind follows.
     */
    public BookDetailBean mData;

    public final ImageView backImage;

    public final TextView authorText;

    public final HolderImageView imageCover;

    public final TextView descriptionText;

    public final TextView nameText;

    public final TextView tagText;

    public final TextView recommendText;

    public final ConstraintLayout starLayout;

    public final TextView starFans;

    public final TextView starRewards;

    public final ConstraintLayout rankBarLayout;

    public final TextView rankLabel;

    public final TextView rankTitle;

    public final StepView stepView;

    // line1 and hotTitle are passed in but not kept
    public BaseBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage,
            TextView authorText, HolderImageView imageCover, TextView descriptionText, TextView nameText,
            TextView tagText, TextView recommendText, View line1, ConstraintLayout starLayout,
            TextView starFans, TextView starRewards, TextView hotTitle, ConstraintLayout rankBarLayout,
            TextView rankLabel, TextView rankTitle, StepView stepView) {
        // The local field count is forwarded to the base binding, which sizes its table of
        // observed objects from it. The detail subclass passes 1, for its inner data.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.authorText = authorText;
        this.imageCover = imageCover;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.tagText = tagText;
        this.recommendText = recommendText;
        this.starLayout = starLayout;
        this.starFans = starFans;
        this.starRewards = starRewards;
        this.rankBarLayout = rankBarLayout;
        this.rankLabel = rankLabel;
        this.rankTitle = rankTitle;
        this.stepView = stepView;
    }
}
