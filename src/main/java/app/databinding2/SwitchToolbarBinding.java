/*
 * Holds fixed references to six switches and a toolbar for a binding subclass, which supplies them
 * from its mapped views and passes its local field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;

public abstract class SwitchToolbarBinding extends ViewDataBinding {

    public final Switch switchPush;
    public final Switch switchLike;
    public final Switch switchComment;
    public final Switch switchFollow;
    public final Switch switchNight;
    public final Switch switchSync;
    public final NotchToolbar toolbar;

    /**
     * Arguments are stored by position, so a caller must pass the switches in the order push,
     * like, comment, follow, night, sync.
     */
    public SwitchToolbarBinding(Object bindingComponent, View root, int localFieldCount, Switch switchPush, Switch switchLike, Switch switchComment, Switch switchFollow, Switch switchNight, Switch switchSync, NotchToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.switchPush = switchPush;
        this.switchLike = switchLike;
        this.switchComment = switchComment;
        this.switchFollow = switchFollow;
        this.switchNight = switchNight;
        this.switchSync = switchSync;
        this.toolbar = toolbar;
    }
}
