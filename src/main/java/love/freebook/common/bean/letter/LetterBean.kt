/*
 * Holds one post from the friends' circle feed, filled by Gson and observed through data binding.
 * afterGsonParse derives the fav and like flags from whether the fav and like info objects are
 * present, numbers the books and turns an empty image list into null. updateFav and updateLike
 * then change those flags and counts locally and notify bound views.
 */
package love.freebook.common.bean.letter

import androidx.databinding.BaseObservable
import love.freebook.core.net.data.AfterGsonParse
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import love.freebook.common.BR
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bean.topic.TopicBean
import love.freebook.common.bean.user.UserBean
import love.freebook.core.view.brv.item.ItemDiff

/**
 * 书友圈——书单bean
 */
data class LetterBean(

        @SerializedName(value = "post_id")
        override var id: Long = 0,

        /**
         * 文章标题
         */
        @SerializedName(value = "post_title")
        var title: String? = null,

        /**
         * 文章内容
         */
        @SerializedName(value = "post_content")
        var content: String? = null,

        /**
         * 发布时间
         */
        @SerializedName(value = "create_time")
        var time: Long = 0,

        /**
         * 书单类型
         */
        @SerializedName(value = "post_type")
        var type: LetterType = LetterType.OTHER,

        /**
         * 用户信息
         */
        @SerializedName(value = "post_user_info")
        var user: UserBean? = null,

        @SerializedName(value = "comment_list")
        var comment: List<CommentBean>? = null,

        /**
         * 点赞状态，根据点赞bean填充
         */
        var like: Boolean = false,

        /**
         * 收藏状态，根据收藏bean填充
         */
        var fav: Boolean = false,

        @SerializedName(value = "like_num")
        var likeNum: Int = 0,

        @SerializedName(value = "fav_num")
        var favNum: Int = 0,

        @SerializedName(value = "comment_num")
        var commentNum: Int = 0

) : BaseObservable(), ItemDiff, Serializable, AfterGsonParse {

    /**
     * 书单列表
     */
    @SerializedName(value = "book_list")
    var book: List<BookBean>? = null

    /**
     * 收藏书单bean
     */
    @SerializedName(value = "post_fav_info")
    var favBean: LetterFavBean? = null

    /**
     * 点赞书单bean
     */
    @SerializedName(value = "post_like_info")
    var likeBean: LetterLikeBean? = null

    /**
     * 内容图片列表
     */
    @SerializedName(value = "image_list")
    var contentImage: List<LetterImageBean>? = null

    /**
     * 话题分类
     */
    @SerializedName(value = "topic_map_list")
    var topic: List<TopicBean>? = null

    /**
     * 是否是书友推荐
     */
    var recommend: Boolean = false
        get() {
            // The stored field is ignored. The value comes from the first book's recommendStatus,
            // so a null or empty book list gives false and a first book with status 1 gives true.
            book?.run {
                return if (isNotEmpty()) this[0].recommendStatus == 1 else false
            }
            return false
        }

    /**
     * 判断是否是书单的方法
     */
    fun isBookList(): Boolean {
        // BOOK_LIST always counts as a book list, and BOOK_RANK counts only with at least one
        // book. Every other type never does.
        return when {
            type == LetterType.BOOK_LIST -> true
            type == LetterType.BOOK_RANK -> !book.isNullOrEmpty()
            else -> false
        }
    }

    override fun afterGsonParse() {
        fav = favBean != null
        like = likeBean != null
        // Each book gets its list position, so the third book gets index 2.
        book?.forEachIndexed { index, BookBean ->
            BookBean.index = index
        }

        // After this the image list is either null or holds at least one image.
        if (contentImage?.isEmpty() == true) {
            contentImage = null
        }
    }

    /**
     * 更新本地收藏数据
     */
    fun updateFav(result: Boolean, changeNum: Boolean = true) {
        // Does nothing when the flag already matches, so repeating a result never moves the count
        // twice. With changeNum false only the flag changes. Example: favNum 5 becomes 6 for true
        // and 4 for false.
        if (fav != result) {
            fav = result
            if (changeNum) {
                favNum = if (result) favNum.plus(1) else favNum.minus(1)
            }
            notifyPropertyChanged(BR.fav)
            notifyPropertyChanged(BR.favNum)
        }
    }

    /**
     * 更新点赞数据
     */
    fun updateLike(result: Boolean, changeNum: Boolean = true) {
        // Follows the same rules as updateFav: an unchanged flag is a no-op, and likeNum 5 becomes
        // 6 for true or 4 for false.
        if (like != result) {
            like = result
            if (changeNum) {
                likeNum = if (result) likeNum.plus(1) else likeNum.minus(1)
            }
            notifyPropertyChanged(BR.like)
            notifyPropertyChanged(BR.likeNum)
        }
    }
}
