/*
 * Parses a post detail API response into one LetterBean. It first reshapes the "post_info" object
 * in place: user, follow, favorite and like data that sit beside it under "data" are moved into
 * it, and nested content, book and topic entries are flattened. Gson then reads the reshaped
 * object. The id is read from the parsed bean, and hasMore always reports false because a detail
 * response has no further pages.
 */
package love.freebook.letter.bean

import app.core.fillFromJson
import app.core.flattenJsonArray
import app.core.flattenJsonObject
import app.core.isEmptyData
import app.core.net.json.JsonParser
import love.freebook.common.bean.letter.LetterBean
import love.freebook.core.net.response.ApiData
import love.freebook.core.view.brv.item.ItemDiff
import org.json.JSONObject

data class LetterDetailBean(
    var letterBean: LetterBean?
) : ApiData, ItemDiff {

    override fun hasMore(): Boolean {
        isEmptyData()
        return false
    }

    /**
     * The getter ignores the backing field and returns the parsed letter's id, or 0 before a
     * letter is parsed.
     */
    override var id: Long = 0
        get() {
            return letterBean?.id ?: 0
        }
        set(value) {
            field = value
        }

    override fun isEmpty(): Boolean {
        return letterBean?.id ?: 0 <= 0
    }

    override fun parse(jsonObject: JSONObject) {
        fillFromJson(jsonObject)
        val data = jsonObject.optJSONObject("data") ?: return
        val postInfo = data.optJSONObject("post_info") ?: return
        val postId = postInfo.optLong("post_id")
        // With no positive post_id, parsing stops early and letterBean keeps whatever value it
        // already had.
        if (postId <= 0) {
            return
        }

        postInfo.flattenJsonObject("post_content")

        val postUserInfo = data.optJSONObject("post_user_info")
        // In org.json, put with a null value removes the key, so a missing post_user_info also
        // removes that key from postInfo at 49.
        postUserInfo?.put("user_id", postInfo.optLong("user_id"))
        postUserInfo?.put("user_follow_info", data.opt("user_follow_info"))
        postInfo.put("post_user_info", postUserInfo)

        // opt returns null for an absent key, so absent favorite or like info leaves no key in
        // postInfo.
        postInfo.put("post_fav_info", data.opt("post_fav_info"))
        postInfo.put("post_like_info", data.opt("post_like_info"))

        val bookList = postInfo.optJSONArray("book_list")
        bookList?.let {
            it.flattenJsonArray("book_info", "book_cover", "book_extra")
        }

        val topicMapList = postInfo.optJSONArray("topic_map_list")
        topicMapList?.let {
            it.flattenJsonArray("topic_info")
        }

        // Gson reads the reshaped postInfo, not the raw response, so the bean's field layout
        // depends on the moves above.
        letterBean = JsonParser.gson
            .fromJson(postInfo.toString(), LetterBean::class.java)
    }
}
