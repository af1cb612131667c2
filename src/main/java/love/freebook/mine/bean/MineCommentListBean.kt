/*
 * Turns the paged response listing the current user's own comments into MineCommentBean rows.
 * parse walks the data.data array and resolves each comment's related records by id string from
 * side maps in the same payload: user_list for the author and reply target, reply_comment_list for
 * the replied-to comment, post_list for a commented post and book_list for a commented book. The
 * parseUserBean, parseBookBean and parseLetterBean helpers build the shared UserBean, BookBean and
 * LetterBean from those map entries. parseLetterBean calls parseUserBean with the same user_list
 * to find the post's author.
 */
package love.freebook.mine.bean

import app.ui.click.TimeFormatter

import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.letter.LetterImageBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.common.bean.user.UserBean
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.response.ApiListData

import org.json.JSONException
import org.json.JSONObject

/**
 * 我的评论list
 */
class MineCommentListBean : ApiListData<MineCommentBean>() {

    /**
     * parse appends one row here per comment entry, in array order.
     */
    override var data: MutableList<MineCommentBean> = mutableListOf()

    @Throws(ApiException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
        val json = jsonObject.optJSONObject("data") ?: return
        val array = json.optJSONArray("data") ?: return
        if (array.length() == 0) return
        // A missing envelope or array, an empty array or a missing user_list ends parsing with no
        // rows added. post_list, book_list and reply_comment_list are optional; without them the
        // matching fields stay null.
        val userList = json.optJSONObject("user_list") ?: return
        val letterList = json.optJSONObject("post_list")  //动态list
        val bookList = json.optJSONObject("book_list")  //书籍list
        val replyList = json.optJSONObject("reply_comment_list") //盖楼replay list

        for (index in 0 until array.length()) {
            // A non-object entry stops the whole loop, keeping the rows already added and dropping
            // every entry after it.
            val item = array.optJSONObject(index) ?: return
            val commentBean = MineCommentBean()
            commentBean.comment_id = item.optLong("comment_id")
            commentBean.comment_content = item.optString("comment_content")
            commentBean.create_time = item.optLong("create_time")
            commentBean.formatTime = TimeFormatter.formatRelativeTime(commentBean.create_time)
            // user_list is keyed by user id as a string, so an unknown or absent id gives a null
            // user.
            var userJson = userList.optJSONObject(item.optString("user_id"))
            commentBean.user = parseUserBean(userJson)
            commentBean.parent_id = item.optLong("parent_id")
            commentBean.reply_comment_id = item.optLong("reply_comment_id")
            // The kind comes from two ids. parent_id 0 gives 1, whatever reply_comment_id holds.
            // parent_id 5 with reply_comment_id 0 gives 2. parent_id 5 with reply_comment_id 9
            // gives 3 and looks up key "9" in reply_comment_list.
            if (commentBean.parent_id == 0L) { //我评论的文章
                commentBean.comment_type = 1
            } else {
                userJson = userList.optJSONObject(item.optString("to_user_id"))
                commentBean.toUser = parseUserBean(userJson)
                if (commentBean.reply_comment_id == 0L) { //我盖的楼层
                    commentBean.comment_type = 2
                } else { //我回复的楼层
                    commentBean.comment_type = 3
                    // Without reply_comment_list or a matching entry, replay_comment_id and
                    // replay_comment_content both stay null.
                    val replyJson = replyList?.optJSONObject(commentBean.reply_comment_id.toString())
                    commentBean.replay_comment_id = replyJson?.optLong("comment_id")
                    commentBean.replay_comment_content = replyJson?.optString("comment_content")
                }
            }
            commentBean.obj_type = item.optInt("obj_type")
            commentBean.obj_id = item.optLong("obj_id")
            // obj_id 42 is looked up under key "42". obj_type values other than 1 and 2 attach
            // neither a letter nor a book.
            if (commentBean.obj_type == 1) {  //动态
                commentBean.letter = parseLetterBean(letterList?.optJSONObject(commentBean.obj_id.toString()), userList)
            } else if (commentBean.obj_type == 2) { //书籍
                commentBean.book = parseBookBean(bookList?.optJSONObject(commentBean.obj_id.toString()))
            }

            data.add(commentBean)
        }
    }


    /**
     * Used for comment authors, reply targets and post authors. A null entry gives null, and
     * absent keys fall back to the org.json opt defaults of 0 or an empty string.
     */
    fun parseUserBean(json: JSONObject?): UserBean? {
        json ?: return null
        val userBean = UserBean()
        userBean.id = json.optLong("user_id")
        userBean.name = json.optString("nickname")
        userBean.intro = json.optString("intro")
        userBean.avatar = json.optString("avatar")
        userBean.status = json.optInt("status")
        return userBean
    }


    fun parseBookBean(json: JSONObject?): BookBean? {
        json ?: return null
        val bookBean = BookBean()
        bookBean.id = json.optLong("book_id")
        bookBean.name = json.optString("book_name")
        bookBean.author = json.optString("author_info")
        val bookCover = json.optJSONObject("book_cover")
        // The cover string sits one level down, in book_cover.book_cover; an absent wrapper gives
        // an empty string.
        bookBean.cover = bookCover?.optString("book_cover") ?: ""
        return bookBean
    }

    fun parseLetterBean(json: JSONObject?, userList: JSONObject?): LetterBean? {
        json ?: return null
        val letterBean = LetterBean()
        letterBean.id = json.optLong("post_id")
        val type = json.optInt("post_type")
        // Checks every LetterType for a matching value; when none matches, type keeps whatever
        // LetterBean starts with.
        LetterType.values().forEach {
            if (type == it.value)
                letterBean.type = it
        }
        letterBean.title = json.optString("post_title")
        val content = json.optJSONObject("post_content")
        // The body text is nested under post_content.post_content and stays null when the wrapper
        // object is absent.
        letterBean.content = content?.optString("post_content")
        letterBean.time = json.optLong("create_time")
        letterBean.favNum = json.optInt("fav_num")
        letterBean.likeNum = json.optInt("like_num")
        letterBean.commentNum = json.optInt("comment_num")

        val contentImgList = json.optJSONArray("image_list")
        // Only the first image_list entry is used. With no list, or a first entry that is not an
        // object, contentImage is not set.
        val image = contentImgList?.optJSONObject(0)?.optString("image_path")
        if (image != null) {
            val contentImg = mutableListOf<LetterImageBean>()
            contentImg.add(LetterImageBean(image))
            letterBean.contentImage = contentImg
        }

        val booksArray = json.optJSONArray("book_list")
        // Only the first linked book is kept. Name, author and rank_score come from book_info
        // (defaulting to empty or 0), and the cover comes from book_cover.
        val books = booksArray?.optJSONObject(0)
        if (books != null) {
            val book = BookBean()
            book.id = books.optLong("book_id")
            val bookInfo = books.optJSONObject("book_info")
            book.name = bookInfo?.optString("book_name") ?: ""
            book.author = bookInfo?.optString("author_info") ?: ""
            book.rankScore = bookInfo?.optInt("rank_score") ?: 0
            val bookCover = books.optJSONObject("book_cover")
            book.cover = bookCover?.optString("book_cover") ?: ""
            val bookList = mutableListOf<BookBean>()
            bookList.add(book)
            letterBean.book = bookList
        }

        val topicArray = json.optJSONArray("topic_map_list")
        // topic is assigned only for a non-empty array. Each entry gives a TopicBean named from
        // topic_info.topic_name, with its id taken from topic_id.
        if (topicArray != null && topicArray.length() > 0) {
            val topicList = mutableListOf<TopicBean>()
            for (index in 0 until topicArray.length()) {
                val item = topicArray.optJSONObject(index)
                val topicInfo = item.optJSONObject("topic_info")
                val topic = TopicBean(topicInfo.optString("topic_name"))
                topic.id = item.optLong("topic_id")
                topicList.add(topic)
            }
            letterBean.topic = topicList
        }

        // The post author is resolved from the user_list that parse passes in, so a missing map or
        // unknown id leaves user null.
        letterBean.user = parseUserBean(userList?.optJSONObject(json.optString("user_id")))
        return letterBean
    }


}
