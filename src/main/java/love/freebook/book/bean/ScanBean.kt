/*
 * Describes the result of a scanned link, where link_type chooses between a URL and a book. isUrl
 * and isBook each require both the matching type and its payload. The parse, isEmpty and hasMore
 * overrides only call ApiData.
 */
package love.freebook.book.bean

import android.text.TextUtils
import app.net.annotation.JsonDataKey
import com.google.gson.annotations.SerializedName
import love.freebook.common.bean.book.BookBean
import love.freebook.core.net.response.ApiData
import org.json.JSONObject

@JsonDataKey
class ScanBean : ApiData {

    @SerializedName("link_type")
    var type: String? = null

    @SerializedName("link_url")
    var url: String? = null

    @SerializedName("link_info")
    var book: BookBean? = null


    /**
     * Comparing the literal first makes a null type return false.
     */
    fun isUrl(): Boolean {
        return "url" == type && !TextUtils.isEmpty(url)
    }

    fun isBook(): Boolean {
        return "book" == type && book != null
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
    }

    override fun hasMore(): Boolean {
        return super.hasMore()
    }

}
