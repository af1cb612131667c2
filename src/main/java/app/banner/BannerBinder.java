/*
 * Renders a non-empty list of ImageInfo as a swiping image carousel with a page counter. onCreate
 * wires each view holder once: it registers the carousel as an observer of the lifecycle owner,
 * installs a ThumbnailAdapter, keeps the counter text in step with the selected page and routes
 * taps to BannerClickListener. onBind then pushes the holder's current model list into the
 * carousel and resets the counter to the first page, while isFor decides which list items this
 * factory claims.
 */
package app.banner;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.ui.binding.BannerBaseBinding;
import app.ui.pagelist.BaseItemFactory;

import java.util.ArrayList;
import java.util.List;

import love.freebook.core.media.picpreview.bean.ImageInfo;
import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.reader.R;

public final class BannerBinder extends BaseItemFactory<ArrayList<ImageInfo>, BannerBaseBinding> {
    public BannerBinder(LifecycleOwner lifecycleOwner) {
        // Mask 6 sets both bit 2 and bit 4, so the zero offsets passed here are discarded and both
        // offsets reach the base class as -1.
        this(lifecycleOwner, 0, 0, 6);
    }

    // bits 2 and 4 of mask replace the given offsets with the default -1
    public BannerBinder(LifecycleOwner lifecycleOwner, int offsetTop, int offsetBottom, int mask) {
        super(lifecycleOwner, layout, (mask & 2) != 0 ? -1 : offsetTop, (mask & 4) != 0 ? -1 : offsetBottom);
    }

    @Override
    public void onCreate(ViewGroup viewGroup, final BindingViewHolder bindingViewHolder) {
        final Banner banner = ((BannerBaseBinding) getBinding(bindingViewHolder)).banner;
        banner.addBannerLifecycleObserver(lifecycleOwner);
        banner.setAdapter(new ThumbnailAdapter(bindingViewHolder));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f2, int i2) {
            }

            // Pages are reported zero-based, so the text is shifted by one: selecting index 2 of a
            // 5-image carousel shows "3/5", with the total taken from the carousel's real count
            // rather than from the model.
            @Override
            public void onPageSelected(int i) {
                ((BannerBaseBinding) BannerBinder.this.getBinding(bindingViewHolder)).titleView.setText((i + 1) + "/" + banner.getRealCount());
            }
        });
        banner.setOnBannerListener(new BannerClickListener(this, banner, bindingViewHolder));
    }

    /**
     * The counter is set to the first page before the data is replaced, so a 4-item list reads
     * "1/4" until the first page-selected callback arrives.
     */
    @Override
    public void onBind(BindingViewHolder bindingViewHolder) {
        ((BannerBaseBinding) getBinding(bindingViewHolder)).titleView.setText("1/" + getModel(bindingViewHolder).size());
        ((BannerBaseBinding) getBinding(bindingViewHolder)).banner.setDatas((List) getModel(bindingViewHolder));
    }

    @Override
    public boolean isFor(Object obj) {
        // Only the first element is type-checked, so an empty list is rejected while a mixed list
        // whose first entry is an ImageInfo is accepted.
        return (obj instanceof ArrayList) && ((ArrayList) obj).size() > 0 && (((ArrayList) obj).get(0) instanceof ImageInfo);
    }

    static int layout = R.layout.common_item_banner;
}
