/*
 * Bus event that carries a LetterType and the id of the related book.
 */
package love.freebook.common.bus.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.letter.LetterType

data class EventLetterSend(
        val letterType: LetterType,
        val bookId: Long
) : LiveEvent
