/*
 * Declares the handles of a layout holding one image and three IconTitleBaseBinding children. It
 * has no view model variable, and the constructor only stores the image and the three child
 * bindings in first, second, third order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final IconTitleBaseBinding firstItemBinding;

    public final IconTitleBaseBinding secondItemBinding;

    public final IconTitleBaseBinding thirdItemBinding;

    public TripleItemBinding(Object obj, View view, int i, ImageView imageView, IconTitleBaseBinding iconTitleBaseBinding, IconTitleBaseBinding iconTitleBaseBinding2, IconTitleBaseBinding iconTitleBaseBinding3) {
        super(obj, view, i);
        this.iconView = imageView;
        this.firstItemBinding = iconTitleBaseBinding;
        this.secondItemBinding = iconTitleBaseBinding2;
        this.thirdItemBinding = iconTitleBaseBinding3;
    }
}
