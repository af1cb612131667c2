/*
 * Holds a user's profile as constructor properties, marked with JsonDataKey. Its hasMore, isEmpty
 * and parse overrides only call the ApiData defaults, so parse assigns none of these fields
 * itself.
 */
package love.freebook.login.bean

import app.net.annotation.JsonDataKey
import love.freebook.core.net.response.ApiData
import org.json.JSONObject

@JsonDataKey
data class UserInfoBean(
    val uid: String,
    val avatar: String,
    val nickname: String,
    val bind_tel: String,
    val intro: String,
    val user_role: String,
    val last_login_vendor: String,
    val reg_vendor: String,
    val last_visit_time: String,
    val is_bind_qq: Int,
    val is_bind_wb: Int,
    val is_bind_tel: Int,
    val is_bind_wx: Int
) : ApiData {
    override fun hasMore(): Boolean {
        return super.hasMore()
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
    }
}
