/*
 * Holds one record of a user's watch_type on a book, with its creation and update times, for use
 * as an ItemDiff list item.
 */
package love.freebook.mine.bean

import love.freebook.common.bean.book.BookBean
import love.freebook.core.view.brv.item.ItemDiff

data class MineReadBean(
    override var id: Long = 0,
    var user_id: Long = 0,
    var watch_type: Int = 0,
    var book: BookBean? = null,
    var create_time: Long = 0,
    var update_time: Long = 0
) : ItemDiff
