/*
 * Abstract base for a badge layout binding. It holds the observable count and three views that the
 * concrete subclass finds in the layout and passes to this constructor. The view fields are set
 * once here and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVariable. While it is null, the bound count reads as 0.
     */
    public ObservableInt mCount;

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    public BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
                           , RelativeLayout container
                           , TextView firstLabel
                           , TextView secondLabel
                           , TextView txBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
