/*
 * Builds the list of users the current user follows. Each data.data entry becomes a
 * MineFollowBean. Its id, and the user_list key for the profile, is follow_uid rather than the
 * user_id used by the fans list.
 */
package love.freebook.mine.bean

import love.freebook.common.bean.user.UserBean
import love.freebook.common.bean.user.UserFollowBean
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.response.ApiListData

import org.json.JSONException
import org.json.JSONObject

/**
 * 我关注了谁
 */
class MineFollowListBean : ApiListData<MineFollowBean>() {

    override var data: MutableList<MineFollowBean> = mutableListOf()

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
        // A missing envelope, array or user_list, or an empty array, returns with no rows added. A
        // non-object entry later stops the loop.
        val userList = json.optJSONObject("user_list") ?: return
        if (array.length() <= 0) {
            return
        }
        for (index in 0 until array.length()) {
            val item = array.optJSONObject(index) ?: return
            val followBean = MineFollowBean()
            followBean.create_time = item.optLong("create_time")

            val userId = item.optLong("follow_uid")
            followBean.id = userId

            val userBean = UserBean()
            // Every row gets a followBean carrying follow_type as sent, with no check against the
            // logged-in user.
            val userFollowBean = UserFollowBean(item.optInt("follow_type"))
            userBean.followBean = userFollowBean

            val userListJson = userList.optJSONObject(userId.toString())
            // Without a user_list entry the row keeps a UserBean whose only field set is
            // followBean.
            if (userListJson != null) {
                parseUserBean(userListJson, userBean)
            }
            userBean.afterGsonParse()
            followBean.user = userBean
            data.add(followBean)
        }
    }
}
