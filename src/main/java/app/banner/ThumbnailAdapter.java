/*
 * Supplies the carousel's page views and loads each ImageInfo thumbnail into them with Glide.
 * onCreateHolder builds one rounded, center-cropped image view per page, and onBindView requests
 * the thumbnail using the enclosing list row's view as Glide's request scope.
 */
package app.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.core.CommonUtilsKt;

import love.freebook.core.media.picpreview.bean.ImageInfo;
import love.freebook.core.view.HolderImageView;
import love.freebook.core.view.brv.BindingViewHolder;

public final class ThumbnailAdapter extends BannerImageAdapter<ImageInfo> {
    public ThumbnailAdapter(BindingViewHolder bindingViewHolder) {
        // Starts with no data; the list arrives later through the carousel's setDatas call in
        // BannerBinder.
        super(null);
        this.holder = bindingViewHolder;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        HolderImageView imageView = new HolderImageView(context, null);
        // Both -1 values are MATCH_PARENT, so each page fills the carousel minus the 16 dp side
        // margins.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -1);
        params.leftMargin = CommonUtilsKt.dpToPx(16);
        params.rightMargin = CommonUtilsKt.dpToPx(16);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCorners(10.0f);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder bannerImageHolder, ImageInfo imageInfo, int i, int i2) {
        String thumbnailUrl = imageInfo != null ? imageInfo.getThumbnailUrl() : null;
        // A missing item or URL is replaced with a bare scheme string so Glide still receives a
        // non-null model.
        if (thumbnailUrl == null) {
            thumbnailUrl = "http://";
        }
        // CenterCrop runs before RoundedCorners, so the 10 dp corners are cut from the already
        // cropped image.
        Glide.with(this.holder.itemView).asDrawable().load(thumbnailUrl).transform(new CenterCrop(), new RoundedCorners(CommonUtilsKt.dpToPx(10)))
            .into(bannerImageHolder.imageView);
    }

    public final BindingViewHolder holder;
}
