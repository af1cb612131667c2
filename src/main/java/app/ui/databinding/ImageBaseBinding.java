/*
 * Holds the selected media entry and an image view for an image item layout; ImageHolderBinding
 * supplies the view and binds the entry's path.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public com.luck.picture.lib.entity.LocalMedia imageInfo;
    public final ImageView imageView;

    public ImageBaseBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }
}
