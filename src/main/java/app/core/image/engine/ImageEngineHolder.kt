/*
 * A singleton ImageEngine whose engine property returns itself. loadImage asks Glide, tied to the
 * given context, to load the URL into the view.
 */
package app.core.image.engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * 图片选择器使用的 Glide 图片加载
 */
object ImageEngineHolder : ImageEngine {
    val engine: ImageEngine
        get() = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
