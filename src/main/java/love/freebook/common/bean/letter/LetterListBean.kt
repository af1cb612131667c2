/*
 * Parses a page of posts. Each raw post object gets its user, fav, like and comment objects inline
 * under the keys LetterBean reads, and then Gson turns the array into data. Users, favs, likes and
 * comments are looked up in maps keyed by id strings.
 */
package love.freebook.common.bean.letter

import app.core.net.json.JsonParser
import app.core.flattenJsonObject
import app.core.flattenJsonArray
import com.google.gson.reflect.TypeToken
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.response.ApiListData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 书单列表数据
 */
open class LetterListBean : ApiListData<LetterBean>() {

    override var data: MutableList<LetterBean> = mutableListOf()

    @Throws(ApiException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)

        // Posts sit two data levels deep. If that object, the post array or the user map is
        // missing, data keeps its previous list.
        val realObj = jsonObject.optJSONObject("data")?.optJSONObject("data") ?: return

        val postList = realObj.optJSONArray("post_list") ?: return
        val userList = realObj.optJSONObject("user_list") ?: return
        val favList = realObj.optJSONObject("post_fav_list")
        val likeList = realObj.optJSONObject("post_like_list")
        val commentObject = realObj.optJSONObject("comment_list")

        if (postList.length() <= 0) return

        for (i in 0 until postList.length()) {

            val postObject = postList.optJSONObject(i) ?: continue

            postObject.flattenJsonObject("post_content")

            // The user map is keyed by user id, so the id is copied into the user object found.
            val postId = postObject.optString("post_id")
            val userId = postObject.optString("user_id")
            val user = userList.optJSONObject(userId)
            user?.put("user_id", userId)
            postObject.put("post_user_info", user)

            // A post absent from the fav or like map gets no info object, so LetterBean leaves fav
            // or like false.
            postObject.put("post_fav_info", favList?.opt(postId))

            postObject.put("post_like_info", likeList?.opt(postId))

            postObject.optJSONArray("book_list")?.flattenJsonArray("book_info", "book_cover", "book_extra")

            postObject.optJSONArray("topic_map_list")?.flattenJsonArray("topic_info")

            //处理评论结构
            postObject.optString("comment_ids")?.run {
                // For comment_ids "3,7", comments 3 and 7 are attached in that order. Ids missing
                // from the comment map are skipped, so an absent comment_ids gives an empty list.
                split(",")
            }?.run {

                if (isNotEmpty()) {
                    postObject.put("comment_list", JSONArray().apply {
                        for (id in this@run) {
                            val obj = commentObject?.optJSONObject(id) ?: continue
                            val user = userList.opt(obj.optString("user_id"))
                            obj.put("user", user)
                            val toUser = userList.opt(obj.optString("to_user_id"))
                            obj.put("to_user", toUser)
                            put(obj)
                        }
                    })
                }
            }
        }

        // If Gson returns null, the previous data is kept.
        data = JsonParser.gson.fromJson(postList.toString(), object : TypeToken<List<LetterBean>>() {}.type)
                ?: data
    }
}
