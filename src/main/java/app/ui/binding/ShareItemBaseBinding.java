/*
 * Abstract binding for one share-dialog entry: final references to its LinearLayout, icon
 * ImageView and title TextView, plus public iconRes and label values that implementations update
 * through setIconRes and setLabel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 分享对话框 补充的item 数据
 */
public abstract class ShareItemBaseBinding extends ViewDataBinding {

    public final LinearLayout layout;

    public final ImageView imageView;

    public final TextView titleView;

    /**
     * Drawable resource id; 0 until set.
     */
    public int iconRes;

    public String label;

    public ShareItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout layout, ImageView imageView, TextView titleView) {

        super(bindingComponent, root, localFieldCount);

        this.layout = layout;
        this.imageView = imageView;
        this.titleView = titleView;
    }


    public abstract void setIconRes(int iconRes);

    public abstract void setLabel(String label);

}
