/*
 * Declares the views of a follow item layout and two data variables, a followed flag and a
 * MineFollowBean, which a binding subclass fills and binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineFollowBean;

public abstract class FollowItemBinding extends ViewDataBinding {

    /**
     * The two data variables are mutable and start null. The view references below are fixed once,
     * in the constructor.
     */
    public ObservableBoolean followed;
    public MineFollowBean follow;
    public final RelativeLayout followLayout;
    public final TextView nameText;
    public final ConstraintLayout cardLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final HolderImageView coverImage;

    public FollowItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView nameText, ConstraintLayout cardLayout, TextView titleText, TextView subtitleText, TextView countText, HolderImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        // The rootLayout argument is stored under the name followLayout.
        this.followLayout = rootLayout;
        this.nameText = nameText;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.coverImage = coverImage;
    }
}
