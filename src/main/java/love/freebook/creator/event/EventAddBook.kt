/*
 * Bus event carrying a chosen book to its subscribers.
 */
package love.freebook.creator.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.book.BookBean

class EventAddBook(val book: BookBean) : LiveEvent
