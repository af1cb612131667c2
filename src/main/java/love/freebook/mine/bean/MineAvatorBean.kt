/*
 * Holds the avatar image URL and pixel size read from a response's "data" object. Both the
 * emptiness and paging checks return false whatever was parsed.
 */
package love.freebook.mine.bean

import app.core.hasNoContent
import app.core.isEmptyData
import love.freebook.core.net.response.ApiData
import org.json.JSONObject

class MineAvatorBean : ApiData {

    var image_url: String? = null

    //图片宽
    var image_width: Int = 0

    //图片高
    var image_height: Int = 0

    override fun isEmpty(): Boolean {
        isEmptyData()
        return false
    }

    override fun hasMore(): Boolean {
        hasNoContent()
        return false
    }


    /**
     * If there is no "data" object, all three fields keep their defaults. Missing keys give an
     * empty URL and zero sizes.
     */
    override fun parse(jsonObject: JSONObject) {
        val dataObject = jsonObject.optJSONObject("data") ?: return
        image_url = dataObject.optString("image_url")
        image_width = dataObject.optInt("image_width")
        image_height = dataObject.optInt("image_height")
    }

}
