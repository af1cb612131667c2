/*
 * Models one recommendation item read from JSON, where each SerializedName maps a snake_case key
 * onto a Kotlin property. It satisfies ItemDiff by overriding id with info_id, and is
 * Serializable.
 */
package love.freebook.common.bean.recommend

import com.google.gson.annotations.SerializedName
import love.freebook.core.view.brv.item.ItemDiff
import java.io.Serializable

/**
 * All parameters have defaults, so a no-arg constructor exists and absent JSON keys keep 0 or
 * empty strings.
 */
data class RecommendBean(
    @SerializedName("info_id")
    override var id: Long = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("remark")
    var content: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @SerializedName("image_width")
    var imageWidth: Int = 0,
    @SerializedName("image_height")
    var imageHeight: Int = 0,
    @SerializedName("click_type")
    var clickType: Int = 0,
    @SerializedName("show_type")
    var showType: Int = 0,
    @SerializedName("link_url")
    var linkUrl: String? = "",
    @SerializedName("object_id")
    var objectId: Long = 0,
    @SerializedName("create_time")
    var createTime: Long = 0
) : ItemDiff, Serializable
