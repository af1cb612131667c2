/*
 * Shows the images from ImagePreview's shared state as ViewPager2 pages, starting at its index and
 * writing each page change back to it. Each page is a FingerDragHelper whose zoomable view loads
 * the original, with a thumbnail request alongside. Dragging fades the background and a tap closes
 * the preview. The save button is hidden unless optionEnabled is set; it loads the current
 * original as a bitmap and writes it to the gallery.
 */
package love.freebook.core.media.picpreview.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.postToast
import app.image2.ImageSaver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import love.freebook.core.R
import love.freebook.core.base.BaseActivity
import love.freebook.core.media.picpreview.ImagePreview
import love.freebook.core.media.picpreview.bean.ImageInfo
import love.freebook.core.media.picpreview.view.helper.FingerDragHelper
import kotlin.math.abs

/**
 * 图片预览：从 ImagePreview 中的下标打开，左右滑动切换，双指或双击缩放，下拉关闭，
 * optionEnabled 时可保存当前图片到相册
 */
class ImagePreviewActivity : BaseActivity() {

    override val layoutId3 = R.layout.core_activity_image_preview

    lateinit var pager: ViewPager2

    /**
     * The list is read once, on first use, so later changes to the shared list are not seen; a
     * null list shows no pages.
     */
    val images: List<ImageInfo> by lazy { ImagePreview.Holder.instance.imageInfoList.orEmpty() }

    override fun bindView(rootView: View) {
        val preview = ImagePreview.Holder.instance
        val indicator = rootView.findViewById<TextView>(R.id.previewIndicator)
        pager = rootView.findViewById(R.id.previewPager)
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                preview.index = position
                indicator.text = "${position + 1}/${images.size}"
            }
        })
        // If index is already the current page, no page change is reported, so the indicator is
        // also set directly below.
        pager.setCurrentItem(preview.index, false)
        indicator.text = "${pager.currentItem + 1}/${images.size}"
        val save = rootView.findViewById<View>(R.id.previewSave)
        save.visibility = if (preview.optionEnabled) View.VISIBLE else View.GONE
        save.setOnClickListener { saveShownImage() }
    }

    /**
     * Saves the original of the image shown to the gallery as a JPEG named after it.
     */
    fun saveShownImage() {
        // When there is no image at the current position, as with an empty list, nothing is saved.
        val image = images.getOrNull(pager.currentItem) ?: return
        Glide.with(this).asBitmap().load(image.originUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The name comes from the URL's hash in hex, so the same image always gets the
                // same name; for example, hash 255 gives IMG_ff.jpg.
                val fileName = "IMG_" + Integer.toHexString(image.originUrl.hashCode()) + ".jpg"
                ImageSaver.saveBitmap(this@ImagePreviewActivity, fileName, resource, Bitmap.CompressFormat.JPEG, 100, false)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                postToast("图片保存失败")
            }

            // There is nothing to release, since the bitmap is only used inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = LayoutInflater.from(parent.context).inflate(R.layout.core_item_image_preview, parent, false) as FingerDragHelper
            // The background fades while the page is dragged down, and a tap closes the preview.
            page.setOnAlphaChangeListener(object : FingerDragHelper.DragListener {
                override fun onDrag(event: MotionEvent?, offset: Float) {
                    // Alpha falls linearly with drag distance: on a 1000 px page, a 250 px drag
                    // gives 0.75, which is background alpha 191. The height is kept at least 1 to
                    // avoid dividing by zero.
                    val alpha = 1f - abs(offset) / (page.height.coerceAtLeast(1))
                    page.rootView.findViewById<View>(R.id.previewRoot)?.background?.alpha = (255 * alpha.coerceIn(0f, 1f)).toInt()
                }
            })
            // Only PhotoView's confirmed single tap triggers this click, so a double tap zooms
            // instead of closing the preview.
            page.scaleImageView.setOnClickListener { onBackPressed() }
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView as FingerDragHelper
            val image = images[position]
            Glide.with(page).load(image.originUrl).thumbnail(Glide.with(page).load(image.thumbnailUrl))
                .into(page.scaleImageView)
        }
    }
}
