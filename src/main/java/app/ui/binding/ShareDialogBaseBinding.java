/*
 * Abstract binding for a share dialog holding a title TextView and seven included share-item
 * bindings as final fields; the concrete subclass decides which included layout fills each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {

    public final TextView titleView2;

    public final ShareItemBaseBinding firstItem;

    public final ShareItemBaseBinding secondItem;

    public final ShareItemBaseBinding thirdItem;

    public final ShareItemBaseBinding fourthItem;

    public final ShareItemBaseBinding fifthItem;

    public final ShareItemBaseBinding sixthItem;

    public final ShareItemBaseBinding seventhItem;


    /**
     * titleView is stored as titleView2 and each item binding is kept in the field of the same
     * name, so a subclass fixes which layout each field refers to by the argument order it passes.
     */
    public ShareDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView titleView, ShareItemBaseBinding firstItem,
                                     ShareItemBaseBinding secondItem, View divider2,
                                     ShareItemBaseBinding thirdItem, ShareItemBaseBinding fourthItem,
                                     ShareItemBaseBinding fifthItem, ShareItemBaseBinding sixthItem,
                                     ShareItemBaseBinding seventhItem) {

        super(bindingComponent, root, localFieldCount);

        this.titleView2 = titleView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;

    }
}
