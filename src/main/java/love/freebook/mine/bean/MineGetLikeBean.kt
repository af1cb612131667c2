package love.freebook.mine.bean

import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.user.UserBean
import love.freebook.core.view.brv.item.ItemDiff

/**
 * @Description: 我获得的点赞
 */
data class MineGetLikeBean(
        override var id: Long = 0,
        var user_id: Long = 0,
        var user: UserBean? = null,
        var letter: LetterBean? = null,
        var create_time: Long = 0
) : ItemDiff
