package love.freebook.core.media.picpreview.bean

import java.io.Serializable

/**
 * 预览图片：原图与缩略图地址
 */
class ImageInfo(val originUrl: String?, val thumbnailUrl: String?) : Serializable
