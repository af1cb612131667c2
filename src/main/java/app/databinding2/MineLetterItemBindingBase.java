/*
 * Abstract binding base for a row: it keeps the six views a subclass constructor passes in and the
 * two variables that subclass's setVariable writes and its binding pass reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineGetLikeBean;

public abstract class MineLetterItemBindingBase extends ViewDataBinding {
    /**
     * Written by setVariable for id 6 and read at the start of each binding pass; it is not
     * observed itself.
     */
    public MineGetLikeBean viewModel;
    /**
     * Written by setVariable for id 22, after registering it in observer slot 1.
     */
    public ObservableBoolean imageCleared;
    public final ConstraintLayout rootLayout;
    public final TextView contentText;
    public final TextView titleText;
    public final TextView timeText;
    public final HolderImageView avatarImage;
    public final TextView nameText;

    /**
     * localFieldCount goes to ViewDataBinding to size the observer slots the subclass registers
     * into.
     */
    public MineLetterItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView contentText, TextView titleText, TextView timeText, HolderImageView avatarImage, TextView nameText, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
