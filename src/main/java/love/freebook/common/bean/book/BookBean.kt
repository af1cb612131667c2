/*
 * Holds one book parsed from JSON, with Gson key mapping and placeholder defaults. id is the
 * ItemDiff override. Through AfterGsonParse, afterGsonParse tidies empty text fields once parsing
 * is done.
 */
package love.freebook.common.bean.book

import com.google.gson.annotations.SerializedName
import love.freebook.core.net.data.AfterGsonParse
import love.freebook.core.view.brv.item.ItemDiff
import java.io.Serializable

/**
 * author, intro and rankScore start with placeholder values rather than null or zero, and the
 * recommend fields default to status 1.
 */
data class BookBean(@SerializedName("book_id") override var id: Long = 0,
                    @SerializedName("book_name") var name: String? = null,
                    @SerializedName("book_cover") var cover: String? = null,
                    @SerializedName("author_info") var author: String = "四季映姬 著",
                    @SerializedName("publisher_info") var publisher: String? = null,
                    @SerializedName("book_intro") var intro: String? = "暂无简介",
                    @SerializedName("attraction") var attraction: String? = null,
                    @SerializedName("rank_score") var rankScore: Int = 60,

                    @SerializedName("evaluation_words") var recommendReason: String? = null,
                    @SerializedName("evaluation_status") var recommendStatus: Int = 1,
                    @SerializedName("recommend_intro") var recommendIntro: String? = null) : ItemDiff, AfterGsonParse, Serializable {
    /**
     * index is declared in the body, so the data class leaves it out of equals, hashCode, toString
     * and copy. Gson may still fill it from an "index" key.
     */
    var index: Int = 0

    /** 解析后把空字符串置为 null，简介为空时使用默认文案 */
    override fun afterGsonParse() {
        // Only an empty string is cleared here. A whitespace-only value such as " " stays, unlike
        // intro below.
        if (attraction?.length == 0) attraction = null
        // isNullOrBlank also catches null and whitespace, so both null and "  " become the same
        // default text the constructor uses.
        if (intro.isNullOrBlank()) intro = "暂无简介"
        if (recommendReason?.length == 0) recommendReason = null
    }
}
