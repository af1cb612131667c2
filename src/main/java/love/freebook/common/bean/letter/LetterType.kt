package love.freebook.common.bean.letter

import com.google.gson.annotations.SerializedName

/**
 * 书单类型
 */
enum class LetterType(
        val value: Int
) {

    /**
     * 书评
     */
    @SerializedName(value = "1")
    BOOK_REVIEW(1),

    /**
     * 读书笔记
     */
    @SerializedName(value = "2")
    BOOK_NOTE(2),

    /**
     * 自定义书单
     */
    @SerializedName(value = "3")
    BOOK_LIST(3),

    /**
     * 书友之选
     */
    @SerializedName(value = "4")
    BOOK_RANK(4),

    /**
     * 普通文章类型
     */
    @SerializedName(value = "9")
    OTHER(9),
}
