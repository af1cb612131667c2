/*
 * Holds one image of a post, and afterGsonParse replaces its url with the form that ImageUrlHelper
 * normalizes.
 */
package love.freebook.common.bean.letter

import app.core.image.ImageUrlHelper
import love.freebook.core.net.data.AfterGsonParse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 书单分享内图片
 */
data class LetterImageBean(

        @SerializedName(value = "image_path")
        var url: String? = null

) : Serializable, AfterGsonParse {

    override fun afterGsonParse() {
        url = ImageUrlHelper.normalizeUrl(url)
    }
}
