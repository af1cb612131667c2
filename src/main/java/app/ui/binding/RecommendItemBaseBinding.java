/*
 * Declares a recommendation item binding: a final image view and title view, set once by the
 * constructor, and the liked and recommend variables that a subclass's setVariable writes and its
 * executeBindings reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.recommend.RecommendBean;
import love.freebook.core.view.HolderImageView;

public  abstract class RecommendItemBaseBinding extends ViewDataBinding {

    public final HolderImageView imageView;

    public final TextView titleView;
    public ObservableBoolean liked;
    public RecommendBean recommend;

    public RecommendItemBaseBinding(Object bindingComponent, View view , int localFieldCount ,
                                  HolderImageView imageView, TextView titleView) {

        super(bindingComponent, view, localFieldCount);

        this.imageView = imageView;
        this.titleView = titleView;

    }
}
