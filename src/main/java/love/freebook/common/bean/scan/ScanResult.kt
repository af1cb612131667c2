/*
 * Holds a scan outcome: an optional URL and an optional book.
 */
package love.freebook.common.bean.scan

import love.freebook.common.bean.book.BookBean
import java.io.Serializable

class ScanResult(
    val url: String?,
    val book: BookBean?
) : Serializable
