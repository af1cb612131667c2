/*
 * Turns a recommendation list response into one mixed list of recommendation items and post beans.
 * Entries are read in order from the inner data array. An entry with showType 2 is looked up by id
 * in the post_data maps (posts, users, comments, likes and favs), put together into one post
 * object and converted to LetterBean. An entry with showType 1 is kept as the parsed
 * RecommendBean. Entries with any other showType, and posts missing from post_list, are dropped.
 */
package love.freebook.home.bean

import app.core.flattenJsonArray
import app.core.flattenJsonObject
import app.core.net.json.JsonParser
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.recommend.RecommendBean
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.response.ApiListData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HomeRecommendListBean : ApiListData<Any>() {

    /**
     * Typed as Any because it holds RecommendBean and LetterBean items side by side, in response
     * order.
     */
    override var data: MutableList<Any> = mutableListOf()

    @Throws(ApiException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject) {
        // The base fields are parsed first, so they are set even when the method returns early
        // below with an empty list.
        super.parse(jsonObject)
        // A missing outer data object, a missing inner array or an empty array all leave data
        // empty.
        val dataOb = jsonObject.optJSONObject("data") ?: return
        val letterTemp = dataOb.optJSONArray("data") ?: return
        if (letterTemp.length() == 0) return
        // postData and each map taken from it may be null. Every lookup below is null-safe, so a
        // missing map gives null fields instead of an error.
        val postData = dataOb.optJSONObject("post_data")
        val postList = postData?.optJSONObject("post_list")
        val commentList = postData?.optJSONObject("comment_list")
        val userList = postData?.optJSONObject("user_list")
        val likeList = postData?.optJSONObject("post_like_list")
        val favList = postData?.optJSONObject("post_fav_list")

        for (index in 0 until letterTemp.length()) {
            // Array elements that are not objects are skipped.
            val letter = letterTemp.optJSONObject(index)?.let {
                JsonParser.gson.fromJson(it.toString(), RecommendBean::class.java)
            } ?: continue
            if (letter.showType == 2) {
                // Posts are looked up in post_data and filled with their user, fav, like and comment data
                val id = "${letter.objectId}"
                val letterContent = postList?.optJSONObject(id) ?: continue
                letterContent.flattenJsonObject("post_content")
                val userId = letterContent.optString("user_id")
                // The author's user_list entry is given its own id under user_id, and that same
                // object is put into the post.
                val letterUserInfo = userList?.optJSONObject(userId)?.apply {
                    put("user_id", userId)
                }
                letterContent.put("post_user_info", letterUserInfo)
                // Fav and like values are copied as they are, with any JSON type. An absent value
                // is null, and put with null removes the key.
                val letterFav = favList?.opt(id)
                val letterLike = likeList?.opt(id)
                letterContent.put("post_fav_info", letterFav)
                letterContent.put("post_like_info", letterLike)
                letterContent.optJSONArray("book_list")?.apply {
                    flattenJsonArray("book_info", "book_cover", "book_extra")
                }
                letterContent.optJSONArray("topic_map_list")?.apply {
                    flattenJsonArray("topic_info")
                }

                // comment_ids is a comma-separated list. When the key is absent, optString gives
                // an empty string, which splits into one blank id that matches no comment, so an
                // empty comment_list array is still set.
                val commentAllIds = letterContent.optString("comment_ids")
                val commentIds = commentAllIds?.split(",")

                if (!commentIds.isNullOrEmpty()) {
                    val temp = JSONArray()
                    commentIds.forEach {
                        // Ids with no entry in comment_list are skipped and the order of
                        // comment_ids is kept. For example, "5,9" with only 9 present gives just
                        // comment 9.
                        val tempItem = commentList?.optJSONObject(it) ?: return@forEach
                        val userId = tempItem.optString("user_id")
                        val user = userList?.opt(userId)
                        val toUserId = tempItem.optString("to_user_id")
                        val toUser = userList?.opt(toUserId)
                        tempItem.put("user", user)
                        tempItem.put("to_user", toUser)
                        temp.put(tempItem)
                    }
                    letterContent.put("comment_list", temp)
                }
                // The assembled JSON goes through gson as one LetterBean, and a null result is not
                // added.
                JsonParser.gson.fromJson(letterContent.toString(), LetterBean::class.java)?.let {
                    data.add(it)
                }
            } else if (letter.showType == 1) {
                data.add(letter)
            }
        }

    }
}
