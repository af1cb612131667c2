/*
 * One row of the follow and fan lists, with id supplied for ItemDiff.
 */
package love.freebook.mine.bean

import love.freebook.common.bean.user.UserBean
import love.freebook.core.view.brv.item.ItemDiff

data class MineFollowBean(
        override var id: Long = 0,
        var user: UserBean? = null,
        var create_time: Long = 0
) : ItemDiff
