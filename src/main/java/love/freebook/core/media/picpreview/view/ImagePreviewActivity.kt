package love.freebook.core.media.picpreview.view

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import love.freebook.core.media.picpreview.ImagePreview

/**
 * 全屏查看 ImagePreview 中当前下标的图片，点击关闭
 */
class ImagePreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = ImagePreview.Holder.instance
        val image = preview.imageInfoList?.getOrNull(preview.index)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        Glide.with(this).load(image?.originUrl).into(imageView)
    }
}
