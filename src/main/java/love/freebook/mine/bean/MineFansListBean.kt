/*
 * Builds the list of users who follow the current user. Each data.data entry becomes a
 * MineFollowBean whose id is the fan's user_id. That fan's profile is read from user_list under
 * the same id and written into a fresh UserBean by parseUserBean. The follow badge is decided
 * against the logged-in uid returned by getMineUid.
 */
package love.freebook.mine.bean

import love.freebook.common.bean.user.UserBean
import love.freebook.common.bean.user.UserFollowBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.response.ApiListData

import org.json.JSONException
import org.json.JSONObject

/**
 * 我的粉丝列表
 */
class MineFansListBean : ApiListData<MineFollowBean>() {

    override var data: MutableList<MineFollowBean> = mutableListOf()

    /**
     * Returns 0 when nobody is logged in, which turns off the uid match in parse.
     */
    private fun getMineUid(): Long {
        val user = loginProvider.value() ?: return 0
        return user.uid
    }

    /**
     * Fills the given bean in place and leaves it untouched when the entry is null.
     */
    private fun parseUserBean(json: JSONObject?, userBean: UserBean): UserBean? {
        json ?: return null
        userBean.id = json.optLong("user_id")
        userBean.name = json.optString("nickname")
        userBean.intro = json.optString("intro")
        userBean.avatar = json.optString("avatar")
        userBean.role = json.optInt("user_role")
        userBean.status = json.optInt("status")
        return userBean
    }

    @Throws(ApiException::class, JSONException::class)
    override fun parse(jsonObject: JSONObject) {
        super.parse(jsonObject)
        val json = jsonObject.optJSONObject("data") ?: return
        val array = json.optJSONArray("data") ?: return
        // A missing envelope, array or user_list, or an empty array, returns with no rows added.
        val userList = json.optJSONObject("user_list") ?: return
        if (array.length() <= 0) {
            return
        }
        val mineUid = getMineUid()
        for (index in 0 until array.length()) {
            // A non-object entry ends the loop and drops every entry after it.
            val item = array.optJSONObject(index) ?: return
            val followBean = MineFollowBean()
            followBean.create_time = item.optLong("create_time")

            val userId = item.optLong("user_id")
            val followUid = item.optLong("follow_uid")
            val followStatus = item.optInt("follow_type")
            followBean.id = userId

            val userBean = UserBean()
            // follow_type 2 always gets a followBean. follow_type 1 gets one only when user_id
            // equals the logged-in uid: with uid 7, user_id 7 keeps it and user_id 8 gets null.
            // Any other value gets null.
            if (followStatus == 2) {
                val userFollowBean = UserFollowBean(followStatus)
                userBean.followBean = userFollowBean
            } else {
                if (mineUid != 0L && mineUid == userId && followStatus == 1) {
                    val userFollowBean = UserFollowBean(followStatus)
                    userBean.followBean = userFollowBean
                } else {
                    userBean.followBean = null
                }
            }
            val userListJson = userList.optJSONObject(userId.toString())
            parseUserBean(userListJson, userBean)
            userBean.afterGsonParse()

            followBean.user = userBean
            data.add(followBean)
        }
    }
}
