/*
 * Parses a user-profile response into a UserBean, tidies its intro text and flags whether the
 * profile belongs to the logged-in user. parse reads identity fields from "user_info", follow
 * state from "user_follow_info" and counts from the enclosing data object. It then swaps the
 * finished bean into user and compares its id with the login cookie's uid.
 */
package love.freebook.mine.bean

import androidx.databinding.ObservableBoolean

import love.freebook.common.bean.user.UserBean
import love.freebook.common.bean.user.UserFollowBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.response.ApiData
import love.freebook.core.view.brv.item.ItemDiff

import org.json.JSONObject

class MineUserBean : ApiData, ItemDiff {

    /**
     * Reads always return user.id, so the id follows whichever UserBean parse last installed.
     */
    override var id: Long = 0
        get() = user.id
    var user = UserBean()

    var isMine = ObservableBoolean(false)

    /**
     * Returns "" for null or blank input and otherwise trims the text first, so " a\r\n  b "
     * becomes "a b".
     */
    private fun deleteBlankSpace(content: String?): String {

        if (content == null) return ""
        val cnt = content.trim()
        if (cnt.isEmpty()) return ""
        val result = StringBuilder()
        // Line breaks become spaces and runs of spaces collapse into one
        cnt.replace("\r", " ").replace("\n", " ").apply {
            var spaceCount = 0
            for (i in 0..this.lastIndex) {
                if (this[i] == ' ') {
                    spaceCount++
                    if (spaceCount <= 1) {
                        result.append(' ')
                    }
                } else {
                    result.append(this[i])
                    spaceCount = 0
                }
            }
        }
        return result.toString()
    }

    override fun parse(jsonObject: JSONObject) {
        val data = jsonObject.optJSONObject("data") ?: return
        val json = data.optJSONObject("user_info") ?: return
        val userFollowInfo = data.optJSONObject("user_follow_info")
        // The bean is built separately, and the early returns above leave the previous user in
        // place.
        val temp = UserBean()
        temp.id = json.optLong("user_id")
        temp.name = json.optString("nickname")
        temp.avatar = json.optString("avatar")
        temp.intro = json.optString("intro")
        temp.role = json.optInt("user_role")
        temp.status = json.optInt("status")

        temp.intro = deleteBlankSpace(temp.intro)

        if (userFollowInfo != null) {
            temp.followBean = UserFollowBean(userFollowInfo.optInt("follow_type"))
        }

        // These counts come from the outer data object, not from "user_info".
        temp.followCount = data.optInt("user_follow_count")
        temp.likedCount = data.optInt("user_liked_count")
        temp.favedCount = data.optInt("user_faved_count")
        temp.postCount = data.optInt("user_post_count")


        temp.afterGsonParse()
        this.user = temp

        val cookie = loginProvider.value()
        // isMine is only ever set to true here and is never reset to false.
        if (cookie != null && cookie.uid != 0L && cookie.uid == temp.id) isMine.set(true)
    }


}
