/*
 * Declares the views of a read-history list row: title, cover, score, rating bar, label, a
 * container and an unwatch row. The bean and selected slots are assigned through
 * ReadItemBindingImpl.setBean and setSelected, which also set the matching dirty bits.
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

public abstract class ReadItemBinding extends ViewDataBinding {
    public MineReadBean bean;
    public ObservableBoolean selected;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final HolderImageView coverImage;
    public final RelativeLayout unwatchLayout;
    public final TextView scoreText;
    public final AndRatingBar ratingBar;
    public final TextView labelText;

    /**
     * Fields are filled by argument position. ReadItemBindingImpl passes bindings[6], [1], [2],
     * [8], [4], [5] and [3] in this order.
     */
    public ReadItemBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout, HolderImageView holderImageView, RelativeLayout relativeLayout, TextView textView2, AndRatingBar andRatingBar, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.container = constraintLayout;
        this.coverImage = holderImageView;
        this.unwatchLayout = relativeLayout;
        this.scoreText = textView2;
        this.ratingBar = andRatingBar;
        this.labelText = textView3;
    }
}
