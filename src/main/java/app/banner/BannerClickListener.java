/*
 * Opens a full-screen preview of the carousel's images when one is tapped. Each tap writes the
 * context, the tapped position and the holder's model list into a shared ImagePreview instance.
 * Then, unless a preview was launched within the last 1.5 seconds, it validates that state and
 * starts ImagePreviewActivity from the carousel's own context. The listener keeps the binder,
 * carousel and holder so it can re-read the current model at tap time.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import love.freebook.core.media.picpreview.ImagePreview;
import love.freebook.core.media.picpreview.bean.ImageInfo;
import love.freebook.core.media.picpreview.view.ImagePreviewActivity;
import love.freebook.core.view.brv.BindingViewHolder;

public final class BannerClickListener implements OnBannerListener {


    @Override
    public final void OnBannerClick(Object obj, final int i) {
        // This context is later required to be an Activity, so a carousel whose context is not an
        // Activity makes the click throw.
        Context context = banner.getContext();
        ArrayList list = (ArrayList) binder.getModel(holder);
        ImagePreview preview = ImagePreview.Holder.instance;
        preview.contextRef = new WeakReference<>(context);
        preview.optionEnabled = false;
        // The tapped carousel position becomes the start index and must be below the list size;
        // with 3 images, an index of 3 fails the range check below.
        preview.index = i;
        preview.imageInfoList = list;
        // clicks within 1.5 seconds of the last opened preview are ignored
        if (System.currentTimeMillis() - preview.lastClickTime <= 1500L) {
            Log.e("ImagePreview", "---\u5ffd\u7565\u591a\u6b21\u5feb\u901f\u70b9\u51fb---");
        } else {
            WeakReference<Context> contextRef = preview.contextRef;
            if (contextRef == null) {
                throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
            }
            Context previewContext = contextRef.get();
            if (previewContext == null) {
                throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
            }
            boolean isActivity = previewContext instanceof Activity;
            if (!isActivity) {
                throw new IllegalArgumentException("context must be a Activity!");
            }
            Activity activity = (Activity) previewContext;
            // When the host activity is finishing or destroyed, nothing is launched and the shared
            // preview state is reset instead.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                List<ImageInfo> infoList = preview.imageInfoList;
                if (infoList == null || infoList.size() == 0) {
                    throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List<ImageInfo> imageInfoList)' ?");
                }
                if (preview.index >= preview.imageInfoList.size()) {
                    throw new IllegalArgumentException("index out of range!");
                }
                // The timestamp is stored only when a preview actually starts, so the 1.5-second
                // window counts from the last successful launch rather than from the last tap.
                preview.lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent();
                intent.setClass(previewContext, ImagePreviewActivity.class);
                previewContext.startActivity(intent);
                if (isActivity) {
                    activity.overridePendingTransition(2130771994, 2130771996);
                }
            } else {
                preview.reset();
            }
        }
    }

    public BannerClickListener(BannerBinder binder, Banner banner, BindingViewHolder holder) {
        this.binder = binder;
        this.banner = banner;
        this.holder = holder;
    }

    /**
     * The binder and holder are kept together so getModel returns whatever list is bound to that
     * holder at the moment of the tap.
     */
    public final BannerBinder binder;
    public final Banner banner;
    public final BindingViewHolder holder;
}
