/*
 * Parses a like-list response into MineGetLikeBean rows. Each item's user_id and post_id are
 * joined against the "user_list" and "post_list" maps sent with it in the same "data" object.
 * parse runs the loop and hands off to parseUserBean for the liker and to parseLetterBean for the
 * liked post. parseLetterBean in turn builds at most one image, at most one book and the topic
 * list. Rows are appended to data after the base class has parsed its own fields.
 */
package love.freebook.mine.bean

import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.letter.LetterImageBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.common.bean.user.UserBean
import love.freebook.core.net.response.ApiListData

import org.json.JSONObject

class MineGetLikeListBean : ApiListData<MineGetLikeBean>() {

    override var data: MutableList<MineGetLikeBean> = ArrayList()

    /**
     * Any missing "data" object, item array, "user_list" or "post_list" returns before a row is
     * added, and so does an empty item array.
     */
    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)

        val data = jsonObject.optJSONObject("data") ?: return
        val items = data.optJSONArray("data") ?: return
        if (items.length() == 0) return
        val userInfoMap = data.optJSONObject("user_list") ?: return
        val postInfoMap = data.optJSONObject("post_list") ?: return

        for (i in 0 until items.length()) {
            // A non-object entry ends the whole loop rather than being skipped, so the entries
            // after it are not parsed.
            val t = items.optJSONObject(i) ?: return
            val temp = MineGetLikeBean()
            temp.user_id = t.optLong("user_id")
            // The row id is the liker's user id, so two likes by the same user share one id.
            temp.id = temp.user_id
            // The user map is keyed by the id as a decimal string, so 42 looks up key "42". A
            // missing key leaves user null.
            temp.user = parseUserBean(userInfoMap.optJSONObject(temp.user_id.toString()))
            val postId = t.optString("post_id")
            // A post id absent from "post_list" yields null here, and that entry is skipped.
            val post = postInfoMap.optJSONObject(postId) ?: continue
            temp.letter = parseLetterBean(post)
            temp.create_time = t.optLong("create_time")
            this.data.add(temp)
        }
    }

    fun parseLetterBean(json: JSONObject): LetterBean {
        val letter = LetterBean()
        letter.id = json.optLong("post_id")
        val type = json.optInt("post_type")
        // Every constant is compared. If none matches, type keeps the value LetterBean starts
        // with.
        for (t in LetterType.values()) {
            if (type == t.value) letter.type = t
        }
        letter.title = json.optString("post_title")
        // An empty title is stored as null, not as an empty string.
        if (letter.title.isNullOrEmpty()) letter.title = null
        val content = json.optJSONObject("post_content")
        letter.content = content?.optString("post_content")
        letter.time = json.optLong("create_time")
        letter.favNum = json.optInt("fav_num")
        letter.likeNum = json.optInt("like_num")
        letter.commentNum = json.optInt("comment_num")
        val imageInfoList = json.optJSONArray("image_list")
        // Only the first image is kept, and below only the first book, each wrapped in a
        // one-element list.
        val imageInfo = imageInfoList?.optJSONObject(0)
        val imageUrl = imageInfo?.optString("image_path")
        if (imageUrl != null) {
            val temp = ArrayList<LetterImageBean>()
            temp.add(LetterImageBean(imageUrl))
            letter.contentImage = temp
        }
        val bookInfoList = json.optJSONArray("book_list")
        val bookInfo = bookInfoList?.optJSONObject(0)
        if (bookInfo != null) {
            val book = BookBean()
            book.id = bookInfo.optLong("book_id")
            val info = bookInfo.optJSONObject("book_info")
            if (info != null) {
                book.name = info.optString("book_name")
                book.author = info.optString("author_info")
                book.rankScore = info.optInt("rank_score")
            }
            val cover = bookInfo.optJSONObject("book_cover")
            if (cover != null) {
                book.cover = cover.optString("book_cover")
            }
            val extra = bookInfo.optJSONObject("book_extra")
            if (extra != null) {
                book.attraction = extra.optString("attraction")
                if (book.attraction.isNullOrEmpty()) book.attraction = null
            }
            val bookList = ArrayList<BookBean>()
            bookList.add(book)
            letter.book = bookList
        }
        val topicInfoList = json.optJSONArray("topic_map_list")
        // topic is left untouched when the list is missing or empty.
        if (topicInfoList != null && topicInfoList.length() > 0) {
            val topicList = ArrayList<TopicBean>()
            for (i in 0 until topicInfoList.length()) {
                val topicInfo = topicInfoList.optJSONObject(i)
                val info = topicInfo.optJSONObject("topic_info")
                val topic = TopicBean(info.optString("topic_name"))
                topic.id = topicInfo.optLong("topic_id")
                topicList.add(topic)
            }
            letter.topic = topicList
        }
        return letter
    }

    fun parseUserBean(json: JSONObject?): UserBean? {
        // A liker with no entry in user_list arrives here as null and gives a null user.
        if (json == null) return null
        val user = UserBean()
        user.id = json.optLong("user_id")
        user.name = json.optString("nickname")
        user.intro = json.optString("intro")
        user.avatar = json.optString("avatar")
        user.status = json.optInt("status")
        return user
    }
}
