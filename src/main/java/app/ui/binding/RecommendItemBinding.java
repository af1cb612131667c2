/*
 * Binds one recommendation card. setVariable stores the liked observable or the recommendation and
 * sets a dirty bit, and executeBindings turns those bits into text, image and image-clearing
 * updates. A full refresh also installs the throttled click listener and a white background on the
 * container. onItemClick routes a tap to RouteNavigator with the recommendation's click type,
 * object id and link.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.baseAdapters.BR;

import com.lihang.ShadowLayout;

import app.ui.click.RouteNavigator;
import app.ui.click.index.IndexClickListener;
import app.image.ImageLoader;
import love.freebook.common.R;
import love.freebook.common.bean.recommend.RecommendBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;

public class RecommendItemBinding extends RecommendItemBaseBinding implements IndexClickListener.Callback {


    public final ShadowLayout mbinding1;
    public final ConstraintLayout containerLayout;
    public final TextView contentView;
    public final View.OnClickListener onClickListener;
    /**
     * Bits: 1 liked, 2 recommend, 4 full refresh.
     */
    public long dirtyFlags;

    public RecommendItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots with no includes or id-mapped views: 0 root shadow layout, 1 container, 2
        // title, 3 image, 4 content.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private RecommendItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // One local field, the liked observable at id 0.
        super(bindingComponent, view, 1,
                (HolderImageView) bindings[3], (TextView) bindings[2]);

        this.dirtyFlags = -1L;

        mbinding1 = (ShadowLayout) bindings[0];
        mbinding1.setTag(null);
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);

        contentView = (TextView) bindings[4];
        contentView.setTag(null);
        imageView.setTag(null);
        titleView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Created once and reused on every refresh, with this binding as its Callback.
        onClickListener = new IndexClickListener(this, 1);//添加点击监听器
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLiked((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (22 == variableId) {
            // Registration in local field 0 lets changes on the observable reach onChangeLiked and
            // set bit 1; id 6 is stored without registration, so changes inside the bean show only
            // after it is set again.
            updateRegistration(0, (ObservableBoolean) variableValue);
            this.liked = (ObservableBoolean) variableValue;

            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (6 == variableId) {
            this.recommend = (RecommendBean) variableValue;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        RecommendBean recommend = this.recommend;

        // A tap with no recommendation bound does nothing.
        if (recommend != null) {
            RouteNavigator.navigate(recommend.getClickType(), recommend.getObjectId(), recommend.getLinkUrl());
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear atomically; bits set during the pass lead to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableBoolean liked = this.liked;
        boolean likedEmptyState = false;
        RecommendBean recommend = this.recommend;

        // 5 means liked or full refresh; likedEmptyState ends true only for a non-null observable
        // that holds true.
        long likedDirtyFlags = dirtyFlags & 5L;
        if (likedDirtyFlags != 0L) {
            if (liked != null) {
                if (liked.get()) {
                    likedEmptyState = true;
                }
            }
        }

        String content = null;
        String imgUrl = null;
        String title = null;
        // 6 means recommend or full refresh; a null recommendation passes null for all three texts
        // and the image URL.
        long recommendDirtyFlags = dirtyFlags & 6L;

        if (recommendDirtyFlags != 0L) {
            if (recommend != null) {
                title = recommend.getTitle(); //标题
                imgUrl = recommend.getImageUrl(); //图片链接
                content = recommend.getContent(); //描述
            }
        }

        // Only invalidateAll sets bit 4, so the listener and background are applied once per full
        // refresh.
        if ((dirtyFlags & 4L) != 0L) {
            ViewBindAdapter.setThrottleClick(containerLayout, onClickListener);
            ConstraintLayout layout = containerLayout;
            ViewBindAdapter.setViewBackground(layout, null, null, null, 0f, getColorFromResource(layout, R.color.white), null, null, 13f, 0f, 0f, 0f, 0f);//样式设置
        }

        if (recommendDirtyFlags != 0L) {

            TextViewBindingAdapter.setText(contentView, content);//描述
            ImageLoader.loadImage(imageView, imgUrl, null, 0, 8f, 0f, 0f, 0f, 0f, false);//配图
            TextViewBindingAdapter.setText(titleView, title);//标题

        }

        // Example: a change to liked alone sets only bit 1, so the image is not reloaded and only
        // clearImage runs.
        if (likedDirtyFlags != 0L) {

            ImageLoader.clearImage(imageView, likedEmptyState);

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; 4 is in all three masks of executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // callback impls


    private boolean onChangeLiked(ObservableBoolean observableBoolean, int fieldId) {

        // Only BR._all marks bit 1; the value is read later in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

}
