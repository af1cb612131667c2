/*
 * Abstract data-binding base that keeps final references to a Banner widget and a title TextView,
 * plus a public raw List of banner items, passing the component, root and local field count
 * straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import java.util.List;

/**
 * Banner 基础类
 */
public abstract class BannerBaseBinding extends ViewDataBinding {

    public final Banner banner;

    public final TextView titleView;

    public List bannerItems;

    public BannerBaseBinding(Object bindingComponent, View root, int localFieldCount, Banner banner, TextView titleView) {

        super(bindingComponent, root, localFieldCount);

        this.banner = banner;
        this.titleView = titleView;
    }
}
