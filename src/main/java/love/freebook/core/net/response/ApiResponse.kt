/*
 * Holds one API call's outcome: either an ApiException or a parsed Data payload, plus the status
 * code and msg. parseCodeMessage and then parseData fill it from JSON, the exception constructor
 * builds a failure, and the onSuccess and onFailure callbacks chain on the result.
 */
package love.freebook.core.net.response

import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.core.R
import love.freebook.core.event.EventLogoff
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.util.defaultSharedPreference
import org.json.JSONObject
import java.io.Serializable

/**
 * 统一请求结果
 *
 */
open class ApiResponse<Data : ApiData> : Serializable {
    var exception: ApiException? = null
    var code: Int = -1
    var msg: String = ""
    /**
     * Stays uninitialized on failure; isSuccess, isEmpty and page check isInitialized before
     * reading it.
     */
    lateinit var data: Data

    private constructor()

    /**
     * 无 data, code, msg的情况
     */
    constructor(exception: ApiException?) : this() {
        // A null exception leaves code -1 and no data, so the response is neither success nor
        // failure.
        exception?.let {
            this.exception = it
            this.code = it.code
            this.msg = it.message ?: this.msg
        }
    }

    /**
     * 请求是否成功
     */
    fun isSuccess(): Boolean {
        // Success needs both no exception and set data; the status code is checked separately in
        // parseCodeMessage.
        return exception == null && this::data.isInitialized
    }

    open fun isSuccessCode() = code == 0

    fun isFailure(): Boolean {
        return exception != null
    }

    fun isEmpty(): Boolean {
        return if (this::data.isInitialized) {
            this.data.isEmpty()
        } else {
            true
        }
    }

    fun onSuccess(onSuccess: (data: Data) -> Unit): ApiResponse<Data> {
        if (isSuccess()) {
            onSuccess(data)
        }
        return this
    }

    fun onSuccessNoEmpty(onSuccess: (data: Data) -> Unit): ApiResponse<Data> {
        if (isSuccess() && !isEmpty()) {
            onSuccess(data)
        }
        return this
    }

    fun onFailure(onFailure: (exception: ApiException) -> Unit): ApiResponse<Data> {
        exception?.let { onFailure(it) }
        return this
    }

    fun page(): Int {
        return if (this::data.isInitialized && data is ApiListData<*>) {
            (data as ApiListData<*>).page
        } else {
            1
        }
    }

    /**
     * 解析 status 中的 code 和 msg
     */
    @Throws(ApiException::class)
    open fun parseCodeMessage(jsonObject: JSONObject) {
        jsonObject.optJSONObject("status")?.let {
            // A missing status leaves code at -1, which is not 0 and so throws.
            code = it.optInt("code")
            msg = it.optString("msg")
        }
        if (!isSuccessCode()) {
            // Code 200024 clears the saved token and posts EventLogoff before throwing.
            if (code == 200024) {
                defaultSharedPreference.saveToken(null)
                LiveEventBus.get(EventLogoff::class.java.name, EventLogoff::class.java).post(EventLogoff())
            }
            throw ApiException(ErrorType.API, code, msg, null)
        }
    }

    @Throws(ApiException::class)
    open fun parseData(jsonObject: JSONObject) {
        try {
            // Any error from parsing, including JSONException, is rethrown as a PARSE ApiException
            // with code 0.
            data.parse(jsonObject)
        } catch (e: Throwable) {
            throw ApiException(ErrorType.PARSE, 0, R.string.error_data_parse, e)
        }
    }
}
