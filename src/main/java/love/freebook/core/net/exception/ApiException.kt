/*
 * Wraps a network failure with an ErrorType and a code; every construction formats the message
 * with the code and logs it, and the resource-id constructor gets its text from the application.
 */
package love.freebook.core.net.exception

import h.a.d.support.Logger
import app.core.util.ApplicationHolder

/**
 * 网络异常包装类
 */
class ApiException : Exception {

    val errorType: ErrorType
    val code: Int

    constructor(errorType: ErrorType, code: Int, msg: String, exception: Throwable?) : super(formatMessage(msg, code), exception) {
        this.errorType = errorType
        this.code = code
        Logger.log("ApiExcepion", cause?.message ?: message)
        cause?.printStackTrace()
    }

    constructor(errorType: ErrorType, code: Int, msg: Int, exception: Throwable?) : this(
            errorType,
            code,
            ApplicationHolder.getApplication().getString(msg),
            exception
    )

    companion object {
        // Only a message containing %s is formatted: "err %s" with code 7 gives "err 7".
        private fun formatMessage(msg: String, code: Int): String =
                if (msg.isNotEmpty() && msg.contains("%s", false)) msg.format(code)
                else msg
    }
}
