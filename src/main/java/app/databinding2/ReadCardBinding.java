/*
 * Holds the views of a card for one read-history entry: cover, title, author, score, rating bar,
 * label, an action row and the container. It also has the bean to show and an observable selected
 * flag, both left null for a subclass to assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineReadBean;

import per.wsj.library.AndRatingBar;

public abstract class ReadCardBinding extends ViewDataBinding {
    public MineReadBean bean;
    /**
     * Being observable, this can be registered for change callbacks, so a flip can trigger a
     * rebind without a new bean.
     */
    public ObservableBoolean selected;
    public final RelativeLayout actionLayout;
    public final TextView titleText;
    public final TextView authorText;
    public final ConstraintLayout container;
    public final HolderImageView coverImage;
    public final TextView scoreText;
    public final AndRatingBar ratingBar;
    public final TextView labelText;

    public ReadCardBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout, HolderImageView holderImageView, TextView textView3, AndRatingBar andRatingBar, TextView textView4) {
        super(obj, view, i);
        this.actionLayout = relativeLayout;
        this.titleText = textView;
        this.authorText = textView2;
        this.container = constraintLayout;
        this.coverImage = holderImageView;
        this.scoreText = textView3;
        this.ratingBar = andRatingBar;
        this.labelText = textView4;
    }
}
