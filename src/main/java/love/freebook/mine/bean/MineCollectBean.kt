package love.freebook.mine.bean

import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.user.UserBean
import love.freebook.core.view.brv.item.ItemDiff

/**
 * 我的收藏
 */
data class MineCollectBean(

    override var id: Long = 0,

    var user_id: Long = 0,

    var to_user_id: Long = 0,

    var post_id: Long = 0,

    var create_time: Long = 0,

    var letterBean: LetterBean? = null,

    var userBean: UserBean? = null,

) : ItemDiff
