/*
 * Holds preview state in one shared instance, Holder.instance. Callers fill it before opening the
 * preview, and the preview reads it and updates index. reset restores the defaults but leaves
 * lastClickTime unchanged.
 */
package love.freebook.core.media.picpreview

import android.content.Context
import love.freebook.core.media.picpreview.bean.ImageInfo
import java.lang.ref.WeakReference

/**
 * 图片预览的共享状态：打开预览前写入上下文、图片列表与当前下标
 */
class ImagePreview {
    @JvmField
    var contextRef: WeakReference<Context>? = null

    @JvmField
    var imageInfoList: List<ImageInfo>? = null

    @JvmField
    var index = 0

    @JvmField
    var lastClickTime = 0L

    // 是否显示预览页的操作（下载）按钮
    @JvmField
    var optionEnabled = true

    fun reset() {
        contextRef = null
        imageInfoList = null
        index = 0
        optionEnabled = true
    }

    object Holder {
        @JvmField
        val instance = ImagePreview()
    }
}
