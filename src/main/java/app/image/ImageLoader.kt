@file:JvmName("ImageLoader")

package app.image

import android.graphics.Bitmap
import android.widget.ImageView
import app.core.dpToPx
import app.core.dpToPxFloat
import h.a.d.blur.BlurTransformation
import app.core.image.ImageUrlHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import love.freebook.core.view.HolderImageView

/**
 * 加载图片
 *
 * @param imageView   目标视图
 * @param uri         图片地址
 * @param defaultUri  uri 为空时使用的图片地址
 * @param placeholder 占位图资源
 * @param rounded     圆角大小 dp
 * @param leftTop     左上角圆角大小 dp
 * @param rightTop    右上角圆角大小 dp
 * @param rightBottom 右下角圆角大小 dp
 * @param leftBottom  左下角圆角大小 dp
 * @param isBitmap    为 true 时添加模糊效果
 */
fun loadImage(
    imageView: ImageView,
    uri: String?,
    defaultUri: String?,
    placeholder: Int,
    rounded: Float,
    leftTop: Float,
    rightTop: Float,
    rightBottom: Float,
    leftBottom: Float,
    isBitmap: Boolean
) {
    // A non-null uri always goes through ImageUrlHelper. defaultUri is used as is, only when uri
    // is null, and may itself be null.
    val imageUrl = if (uri != null) {
        ImageUrlHelper.normalizeUrl(uri)
    } else {
        defaultUri
    }

    val transformations = mutableListOf<Transformation<Bitmap>>() // Glide Transformation<Bitmap> list

    // Added first, so it runs before blur and rounding. Transformations apply in list order.
    transformations.add(CenterCrop())

    // 模糊效果
    if (isBitmap) {
        // Blur runs before rounding, so the rounded corners stay sharp rather than blurred.
        transformations.add(BlurTransformation(50))
    }

    // Specific rounding logic
    if (rounded > 0) {
        // A positive uniform radius takes precedence, and the four corner values are then ignored.
        transformations.add(RoundedCorners(rounded.dpToPx))
    } else if (leftTop > 0 || rightTop > 0 || rightBottom > 0 || leftBottom > 0) {
        // Used only when rounded is not positive and at least one corner is positive. Corners left
        // at zero stay square.
        transformations.add(
            GranularRoundedCorners(leftTop.dpToPxFloat, rightTop.dpToPxFloat, rightBottom.dpToPxFloat, leftBottom.dpToPxFloat)
        )
    }

    // The view's own corners follow the same precedence as the bitmap rounding. These values are
    // passed in dp, not converted to pixels.
    if (imageView is HolderImageView) {
        // Set HolderImageView rounding
        if (rounded > 0) {
            imageView.setCornerRadii(rounded, rounded, rounded, rounded)
        } else if (leftTop > 0 || rightTop > 0 || rightBottom > 0 || leftBottom > 0) {
            imageView.setCornerRadii(leftTop, rightTop, leftBottom, rightBottom)
        }
    }


    // Use Glide to load
    val requestBuilder = Glide.with(imageView)
        .asDrawable()
        .load(imageUrl ?: " ") // 地址为空时用空格代替

        .placeholder(placeholder)
        .error(placeholder)

    // All transformations are passed together as varargs, keeping list order.
    requestBuilder.transform(*transformations.toTypedArray())
    .into(imageView)
}

/**
 * 清除图片
 *
 * @param img    目标视图
 * @param isBack 为 true 时清除图片
 */
fun clearImage(img: ImageView, isBack: Boolean) {
    // When isBack is false the view keeps its current image.
    if (isBack) {
        img.setImageDrawable(null)
    }
}
