/*
 * Stores one user as a row of the Room table "user", keyed by the uid the caller supplies, with
 * each constructor property kept as a column under its own name. As ApiData it is filled from a
 * JSONObject through parse, and as Serializable it can be passed as a whole object. Nickname-like
 * text fields default to empty or null, counters to 0 and status to 1.
 */
package love.freebook.common.room.entry

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.core.fillFromJson
import app.core.hasNoContent
import app.core.isEmptyData
import app.net.annotation.JsonDataKey
import love.freebook.core.net.response.ApiData
import org.json.JSONObject
import java.io.Serializable

/**
 *  @Description ：用户实体类 ，实现 ApiData接口
 */
@JsonDataKey
@Entity(tableName = "user")
data class UserEntry(
    @PrimaryKey @ColumnInfo val uid:Long,
    @ColumnInfo var nickname: String? = "",
    @ColumnInfo var avatar: String,
    @ColumnInfo var intro: String,
    @ColumnInfo var bind_tel: String? = "",
    @ColumnInfo var user_role: Int,
    @ColumnInfo var last_login_vendor: String? = "",
    @ColumnInfo var last_visit_time: Long = 0L,
    @ColumnInfo var reg_vendor: String? = "",
    @ColumnInfo var status: Int = 1,
    @ColumnInfo var qq_nickname: String? = null,
    @ColumnInfo var wb_nickname: String? = null,
    @ColumnInfo var tel_nickname: String? = null,
    @ColumnInfo var wx_nickname: String? = null,
    @ColumnInfo var apple_nickname: String? = null,
    @ColumnInfo var user_follow_count: Int = 0,
    @ColumnInfo var user_fans_count: Int = 0,
    @ColumnInfo var user_watch_like_count: Int = 0,
    @ColumnInfo var user_watch_end_count: Int = 0,
) :Serializable ,ApiData {

    /**
     * Fills the fields by handing the JSON to the fillFromJson extension with this entry as
     * receiver.
     */
    override fun parse(json: JSONObject) {
        fillFromJson(json)
    }

    /**
     * Always returns false, so an entry never reports itself as empty.
     */
    override fun isEmpty(): Boolean {
        hasNoContent()
        return false
    }
    /**
     * Always returns false, whatever isEmptyData does.
     */
    override fun hasMore(): Boolean {
        isEmptyData()
        return false
    }

}
