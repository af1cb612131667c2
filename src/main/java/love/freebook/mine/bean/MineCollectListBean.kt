/*
 * Parses a favorites-list response. The "data" object holds an array of collect records plus
 * post_list and user_list objects keyed by id strings, and optionally post_fav_list and
 * post_like_list. Each record becomes a MineCollectBean and is joined with its user and its post.
 * The post is converted by parseLetterBean, which reads the type, text, counts, first image, books
 * and topics. The results are appended to data after super.parse has run.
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

/**
 * 我的收藏列表
 */
class MineCollectListBean : ApiListData<MineCollectBean>() {
    override var data: MutableList<MineCollectBean> = mutableListOf()

    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
        val dataObject = jsonObject.optJSONObject("data") ?: return
        val butDataArray = dataObject.optJSONArray("data") ?: return
        // If either lookup object is missing, nothing is added, even when the record array has
        // entries.
        val postListJson = dataObject.optJSONObject("post_list") ?: return
        val userListJson = dataObject.optJSONObject("user_list") ?: return
        if (butDataArray.length() <= 0) return
        for (index in 0 until butDataArray.length()) {
            //收藏
            val postCollectJson = butDataArray.optJSONObject(index) ?: return
            val mineCollectBean = MineCollectBean()
            mineCollectBean.user_id = postCollectJson.optLong("user_id")
            mineCollectBean.to_user_id = postCollectJson.optLong("to_user_id")
            mineCollectBean.post_id = postCollectJson.optLong("post_id")
            mineCollectBean.create_time = postCollectJson.optLong("create_time")
            // The item id follows the post, so two records for the same post share an id.
            mineCollectBean.id = mineCollectBean.post_id

            //用户
            val userJSONObject = userListJson.optJSONObject(mineCollectBean.to_user_id.toString())
            if (userJSONObject != null) {
                val userBean = UserBean(
                    id = userJSONObject.optLong("user_id"),
                    name = userJSONObject.optString("nickname"),
                    intro = userJSONObject.optString("intro"),
                    avatar = userJSONObject.optString("avatar"),
                    status = userJSONObject.optInt("status")
                )
                mineCollectBean.userBean = userBean
            }

            //动态
            val postJson = postListJson.optJSONObject(mineCollectBean.post_id.toString()) ?: continue
            val parsePostBean = parseLetterBean(postJson)
            // The post's author is taken from the user looked up by to_user_id, not from the post
            // JSON.
            parsePostBean.user = mineCollectBean.userBean
            mineCollectBean.letterBean = parsePostBean
            //收藏
            val postFavJson =
                dataObject.optJSONObject("post_fav_list")?.optJSONObject(mineCollectBean.post_id.toString())
            // Only the presence of the post's key in post_fav_list matters. Its content is not
            // read, and absence leaves fav at its default.
            if (postFavJson != null) {
                mineCollectBean.letterBean?.fav = true
            }
            //点赞
            val postLikeJson =
                dataObject.optJSONObject("post_like_list")?.optJSONObject(mineCollectBean.post_id.toString())
            if (postLikeJson != null) {
                mineCollectBean.letterBean?.like = true
            }
            data.add(mineCollectBean)
        }
    }

    /**
     * Builds a LetterBean from one post object. Absent keys fall back to optLong, optInt and
     * optString defaults, and absent nested objects leave those fields unset.
     */
    fun parseLetterBean(json: JSONObject): LetterBean {
        val postBean = LetterBean()
        postBean.id = json.optLong("post_id")
        val type = json.optInt("post_type")
        // Every LetterType value is checked. An unknown post_type leaves the type at LetterBean's
        // default.
        for (postType in LetterType.values()) {
            if (type == postType.value) postBean.type = postType
        }
        postBean.title = json.optString("post_title")
        // The text is nested as post_content.post_content. Without the outer object, content is
        // left unchanged.
        json.optJSONObject("post_content")?.let { postBean.content = it.optString("post_content") }
        postBean.time = json.optLong("create_time")
        postBean.favNum = json.optInt("fav_num")
        postBean.likeNum = json.optInt("like_num")
        postBean.commentNum = json.optInt("comment_num")
        val imageList = json.optJSONArray("image_list")
        // Only the first image is kept, e.g. a post with three images gets a one-element
        // contentImage list.
        val imageItem = imageList?.optJSONObject(0)
        val image = if (imageList != null && imageItem != null) imageItem.optString("image_path") else null
        if (image != null) {
            postBean.contentImage = mutableListOf(LetterImageBean(image))
        }
        val bookIDs = json.optJSONArray("book_list")
        // Any book_list array, even an empty one, sets the book list.
        if (bookIDs != null) {
            val bookBeans :MutableList<BookBean> = mutableListOf()
            for (i in 0 until bookIDs.length()) {
                val book = bookIDs.optJSONObject(i) ?: continue
                val bookBean = BookBean()
                bookBean.id = book.optLong("book_id")
                val bookInfo = book.optJSONObject("book_info")
                if (bookInfo != null) {
                    bookBean.name = bookInfo.optString("book_name")
                    bookBean.author = bookInfo.optString("author_info")
                    bookBean.rankScore = bookInfo.optInt("rank_score")
                }
                val bookCover = book.optJSONObject("book_cover")
                if (bookCover != null) {
                    bookBean.cover = bookCover.optString("book_cover")
                }
                val bookExtra = book.optJSONObject("book_extra")
                if (bookExtra != null) {
                    bookBean.attraction = bookExtra.optString("attraction")
                    if (bookBean.attraction.isNullOrEmpty()) {
                        //为了避免服务端空字符串
                        bookBean.attraction = null
                    }
                }
                bookBeans.add(bookBean)
            }
            postBean.book = bookBeans
        }
        val topicIDs = json.optJSONArray("topic_map_list")
        // The topic list is set only when the array has entries, unlike books.
        if (topicIDs != null && topicIDs.length() > 0) {
            val topicBeans = mutableListOf<TopicBean>()
            for (i in 0 until topicIDs.length()) {
                val topic = topicIDs.optJSONObject(i)
                val topicInfo = topic.optJSONObject("topic_info")
                if (topicInfo != null) {
                    // The name comes from topic_info but the id comes from the outer entry's
                    // topic_id. Entries without topic_info are left out.
                    val topicBean = TopicBean(topicInfo.optString("topic_name"))
                    topicBean.id = topic.optLong("topic_id")
                    topicBeans.add(topicBean)
                }
            }
            postBean.topic = topicBeans
        }
        return postBean
    }
}
