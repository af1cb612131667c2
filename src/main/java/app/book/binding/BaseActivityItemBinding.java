/*
 * Base for the activity row binding. It keeps the cover image view handed over by the subclass and
 * the public mActivity field, which the subclass's setVariable fills and its executeBindings
 * reads.
 */
package app.book.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.activity.ActivityBean;
import love.freebook.core.view.HolderImageView;

public abstract class BaseActivityItemBinding extends ViewDataBinding {

    public final HolderImageView coverImage;

    public ActivityBean mActivity;

    public BaseActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, HolderImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }
}
