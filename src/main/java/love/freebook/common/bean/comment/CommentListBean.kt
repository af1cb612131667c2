/*
 * Parses a page of comments from a response whose data object holds the comment array plus maps of
 * users, replies and likes keyed by id. Each comment object is enriched in place with its user,
 * to_user, like_info and resolved reply objects. The whole array is then handed to Gson to build
 * the CommentBean items.
 */
package love.freebook.common.bean.comment

import app.core.net.json.JsonParser
import com.google.gson.reflect.TypeToken
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.response.ApiListData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CommentListBean : ApiListData<CommentBean>() {

    override var data: MutableList<CommentBean> = mutableListOf()

    @Throws(ApiException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject) {
        // The base class parses first; page and total used below are inherited from ApiListData.
        super.parse(jsonObject)

        // A missing data object, data array or user_list, or an empty array, returns early and
        // leaves data as an empty list.
        val objectData = jsonObject.optJSONObject("data") ?: return
        val arrayData = objectData.optJSONArray("data") ?: return
        if (arrayData.length() == 0) return

        // 会员列表
        val userListWrap = objectData.optJSONObject("user_list") ?: return
        // 追评评论
        val newReplyListWrap = objectData.optJSONObject("new_reply_list")
        // 点赞列表
        val likeListWrap = objectData.optJSONObject("zan_list")

        // 评论列表
        arrayData.let {
            for (index in 0 until it.length()) {
                val commentJson = it.optJSONObject(index) ?: continue
                val commentId = commentJson.optString("comment_id")
                // opt gives null for an unknown id, and put with null removes the key, so the
                // bean's user field stays null.
                commentJson.put("user", userListWrap.opt(commentJson.optString("user_id")))
                commentJson.put("to_user", userListWrap.opt(commentJson.optString("to_user_id")))
                // Set only when zan_list has an entry under this comment id;
                // CommentBean.afterGsonParse turns that into like.
                commentJson.put("like_info", likeListWrap?.opt(commentId))   //赞

                //追评列表
                val newReplyIds = commentJson.optString("new_reply_ids")?.split(",")
                // optString gives an empty string when new_reply_ids is absent, and splitting it
                // yields one blank id, so this check still passes and an empty list is attached;
                // e.g. "5,9" looks up replies 5 and 9.
                if (newReplyIds?.isNotEmpty() == true) {
                    val newReplyListJson = JSONArray()
                    for (replyId in newReplyIds) {
                        // Ids missing from new_reply_list, or all ids when that map is absent, are
                        // skipped, and replies keep the order of new_reply_ids.
                        val newReplyJson = newReplyListWrap?.optJSONObject(replyId) ?: continue
                        newReplyJson.put("user", userListWrap.opt(newReplyJson.optString("user_id")))
                        newReplyJson.put("to_user", userListWrap.opt(newReplyJson.optString("to_user_id")))
                        newReplyListJson.put(newReplyJson)
                    }
                    commentJson.put("new_reply_list", newReplyListJson)
                }
            }
        }

        val listType = object : TypeToken<List<CommentBean>>() {}.type
        // If Gson yields null, the previous data is kept.
        data = JsonParser.gson.fromJson<MutableList<CommentBean>?>(arrayData.toString(), listType) ?: data

        //在第一页时判断为空列表时置空总数
        if (page == 1 && data.isEmpty()) total = 0
    }

}
