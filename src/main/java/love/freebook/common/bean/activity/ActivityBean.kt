/*
 * Holds one activity parsed from JSON, with Gson mapping the activity_* keys onto shorter property
 * names. id is the ItemDiff override.
 */
package love.freebook.common.bean.activity

import com.google.gson.annotations.SerializedName
import love.freebook.core.view.brv.item.ItemDiff
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ActivityBean(
        @SerializedName("activity_id") override var id: Long = 0,
        @SerializedName("activity_name") var name: String? = null,
        @SerializedName("activity_intro") var intro: String? = null,
        @SerializedName("activity_cover") var cover: String? = null,
        @SerializedName("activity_link") var link: String? = null,
        @SerializedName("activity_type") var type: Int = 0,
) : Serializable, ItemDiff
