/*
 * Holds a topic for lists and serialization; topic_type decides the tag that addTag returns and
 * whether editable allows changes. The id is read from the JSON key topic_id.
 */
package love.freebook.common.bean.topic

import com.google.gson.annotations.SerializedName

import love.freebook.core.view.brv.item.ItemDiff

import java.io.Serializable

//话题
data class TopicBean(
    var topic_name: String? = null  //话题名
) : ItemDiff, Serializable {
    //-1 新
    //1 普通
    //2 固定
    var topic_type: Int = 1

    @SerializedName("topic_id")
    override var id: Long = 0

    fun addTag(): String? {
        return when (topic_type) {
            -1 -> "新话题"
            2 -> "不可添加"
            else -> null
        }
    }

    fun editable(): Boolean = topic_type != 2

    /**
     * Compares names only, so topics that differ just in id or type are equal, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicBean) return false
        if (topic_name != other.topic_name) return false
        return true
    }

    override fun hashCode(): Int {
        return topic_name?.hashCode() ?: 0
    }
}
