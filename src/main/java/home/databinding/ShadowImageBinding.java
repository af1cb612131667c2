/*
 * Abstract binding holder that exposes a single ImageView from its layout and binds no variables.
 */
package home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ShadowImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ShadowImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }
}
