/*
 * Abstract binding base that holds seven view references for a follow item, plus a followed-state
 * and a follow-bean variable field that this class never assigns.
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

public abstract class MineFollowBaseBinding extends ViewDataBinding {

    public final HolderImageView mainView;
    public final RelativeLayout mListRoot;
    public final TextView msortText;
    public final ConstraintLayout mbottombox;
    public final TextView mstateText;
    public final TextView mactionLayout;
    public final TextView mtopnav;
    public ObservableBoolean mfollowedState;
    public MineFollowBean mfollowBean;

    /**
     * Parameters are stored under other names: avatarView becomes mainView, nameView msortText,
     * timeView mstateText, contentView mactionLayout and stateView mtopnav. Callers must pass the
     * views in this parameter order.
     */
    public MineFollowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HolderImageView avatarView, RelativeLayout followLayout, TextView nameView,
                                 ConstraintLayout actionLayout, TextView timeView, TextView contentView,
                                 TextView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainView = avatarView;
        this.mListRoot = followLayout;
        this.msortText = nameView;
        this.mbottombox = actionLayout;
        this.mstateText = timeView;
        this.mactionLayout = contentView;
        this.mtopnav = stateView;
    }
}
