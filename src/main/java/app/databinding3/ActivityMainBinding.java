/*
 * Abstract binding base that holds the main screen's root layout, pager, image view and two tab
 * labels as final fields, each set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;
    public final ViewPager2 pager;
    public final ImageView imageView;
    public final TextView tabOneText;
    public final TextView tabTwoText;

    /**
     * The positional textView and textView2 become tabOneText and tabTwoText, so a caller must
     * pass the first tab's label before the second's.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
        ConstraintLayout layoutRoot, View tabBar, ImageView imageView, TextView textView,
        TextView textView2, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.pager = pager;
        this.imageView = imageView;
        this.tabOneText = textView;
        this.tabTwoText = textView2;
    }
}
