package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineFollowBean;

/**
 * Holds the view fields for a follow item, together with the two variables that a subclass binds:
 * followedState and followBean.
 */
public abstract class MineFollowBaseBinding extends ViewDataBinding {

    public final HolderImageView avatarView;
    public final RelativeLayout followLayout;
    public final TextView nameView;
    public final ConstraintLayout actionLayout;
    public final TextView timeView;
    public final TextView contentView;
    public final TextView stateView;
    public ObservableBoolean followedState;
    public MineFollowBean followBean;

    public MineFollowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HolderImageView avatarView, RelativeLayout followLayout, TextView nameView,
                                 ConstraintLayout actionLayout, TextView timeView, TextView contentView,
                                 TextView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.followLayout = followLayout;
        this.nameView = nameView;
        this.actionLayout = actionLayout;
        this.timeView = timeView;
        this.contentView = contentView;
        this.stateView = stateView;
    }
}
