/*
 * Turns a book detail response into one object. parse reads the nested "data" object, decodes the
 * book from "book_info" with Gson, builds InnerData from the rank, count and watch objects, and
 * fills the activity and recommend lists only when their arrays have entries. isEmpty depends on
 * parse having reached the InnerData step with a book whose id is positive. InnerData extends
 * BaseObservable, so its update methods refresh data-bound views after a count or watch value
 * changes.
 */
package love.freebook.book.bean

import androidx.databinding.BaseObservable
import app.core.mergeJsonObject
import love.freebook.core.net.data.AfterGsonParse
import app.core.net.json.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import love.freebook.common.bean.activity.ActivityBean
import love.freebook.common.bean.book.BookBean
import love.freebook.core.net.response.ApiData
import love.freebook.core.view.brv.item.ItemDiff
import org.json.JSONException
import org.json.JSONObject

data class BookDetailBean constructor(
    @SerializedName("data")
    var innerData: InnerData? = null,

    @SerializedName("book_info")
    var book: BookBean? = null,

    @SerializedName("act_list")
    var activity: List<ActivityBean>? = null,

    @SerializedName("recommend_list")
    var recommend: List<BookBean>? = null
) : ApiData, ItemDiff {

    // The stored value is never read back; the id always comes from the book
    override var id: Long = 0L
        get() = book?.id ?: 0L

    @Throws(JSONException::class)
    override fun parse(jsonObject: JSONObject) {

        // The inherited parsing runs before the nested "data" fields are read.
        super.parse(jsonObject)

        // A missing "data" or "book_info" returns early with innerData not set by parse, so
        // isEmpty then reports true.
        val jData = jsonObject.optJSONObject("data") ?: return

        val jBookInfo = jData.optJSONObject("book_info") ?: return
        book = JsonParser.gson.fromJson(jBookInfo.toString(), BookBean::class.java)

        // Gson decodes InnerData from the object built by these three mergeJsonObject calls; keys
        // not found in it keep their defaults, e.g. rankNum stays 1.
        val jInnerData = JSONObject()
        jInnerData.mergeJsonObject(jData.optJSONObject("rank_info"))
        jInnerData.mergeJsonObject(jData.optJSONObject("count_nums"))
        jInnerData.mergeJsonObject(jData.optJSONObject("watch_info"))
        innerData = JsonParser.gson.fromJson(jInnerData.toString(), InnerData::class.java)

        // A missing or empty array leaves the list as it was, null by default, rather than an
        // empty list.
        val jActList = jData.optJSONArray("act_list")
        if (jActList != null && jActList.length() > 0) {
            // The TypeToken subclass keeps the List element type past erasure so Gson builds
            // ActivityBean items.
            val type = object : TypeToken<List<ActivityBean>>() {}.type
            activity = JsonParser.gson.fromJson(jActList.toString(), type)
        }

        val jRecommendList = jData.optJSONArray("recommend_list")
        if (jRecommendList != null && jRecommendList.length() > 0) {
            val type = object : TypeToken<List<BookBean>>() {}.type
            recommend = JsonParser.gson.fromJson(jRecommendList.toString(), type)
        }


    }

    override fun hasMore(): Boolean {
        return super.hasMore()
    }

    override fun isEmpty(): Boolean {
        // Example: a book with id 0 counts as empty even when innerData was decoded.
        return book == null || book!!.id <= 0L || innerData == null
    }


    data class InnerData(

        @SerializedName("post_id")
        var rankLetterId: Long = 0,
        @SerializedName("post_title")
        var rankTitle: String? = null,
        @SerializedName("sort_num")
        var rankNum: Int = 1,

        @SerializedName("post_type_1")
        var reviewNum: Int = 0,
        @SerializedName("post_type_2")
        var noteNum: Int = 0,

        @SerializedName("comment_num")
        var commentNum: Int = 0,

        @SerializedName("watch_type")
        var watchType: Int = 0
    ) : BaseObservable(), AfterGsonParse, ItemDiff {


        /**
         * Each update method writes its field and then notifies a data-binding property id, so
         * views bound to that property read the new value.
         */
        fun updateWatchType(watchType: Int) {
            this.watchType = watchType;

            notifyPropertyChanged(31)
        }

        fun updateCommentNum(commentNum: Int) {
            this.commentNum = commentNum;

            notifyPropertyChanged(4)
        }

        fun updateReviewNum(reviewNum: Int) {
            this.reviewNum = reviewNum;

            notifyPropertyChanged(23)
        }

        fun updateNoteNum(noteNum: Int) {
            this.noteNum = noteNum;

            notifyPropertyChanged(19)
        }


        override var id: Long = 0

        /**
         * Normalizes decoded values: a blank post_title becomes null, so callers only need a null
         * check, and a sort_num of 0 becomes 1.
         */
        override fun afterGsonParse() {
            if (rankTitle.isNullOrBlank()) {
                rankTitle = null
            }

            if (rankNum == 0) {
                rankNum = 1
            }

        }
    }


}
