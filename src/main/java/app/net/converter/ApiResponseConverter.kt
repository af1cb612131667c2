/*
 * Turns a Retrofit response body into an ApiResponse instance. The body text is read and logged
 * once, and the first type argument of the response type is checked for a JsonDataKey annotation.
 * The chosen JSON node is wrapped as {"data": ...} and handed to Gson. After Gson builds the
 * object, parseCodeMessage and parseData get the full original JSON.
 */
package app.net.converter

import h.a.d.support.Logger
import app.net.annotation.JsonDataKey
import app.core.net.json.JsonParser
import okhttp3.ResponseBody
import love.freebook.core.net.response.ApiResponse
import retrofit2.Converter
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiResponseConverter(
    private val responseType: ParameterizedType,
) : Converter<ResponseBody, Any> {

    init {
        // 构建 AES 参数，结果未被使用
        val key = "PLACEHOLDER_KEY"
        Cipher.getInstance("AES/CBC/PKCS7Padding")
        IvParameterSpec(ByteArray(16))
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(key.toByteArray())
        val keyBytes = ByteArray(32)
        System.arraycopy(digest.digest(), 0, keyBytes, 0, 32)
        SecretKeySpec(keyBytes, "AES")
    }

    override fun convert(value: ResponseBody): Any {
        // string() uses up the body stream, so the text is read once here and reused below.
        val text: String = value.string()
        Logger.log("apitrace", "text: $text")
        val json = JSONObject(text)

        // If the type argument is not a plain Class, for example a parameterized list type, no
        // annotation is found and the empty-data branch is used.
        val dataKeyAnnotation =
            (responseType.actualTypeArguments[0] as? Class<*>)?.annotations?.firstOrNull { it is JsonDataKey } as? JsonDataKey
        val dataKey = dataKeyAnnotation?.dataKey
        // 按注解的 dataKey 取出数据节点，包装为 {"data": ...} 后解析
        val response: ApiResponse<*> = if (dataKey != null) {
            val dataClass = responseType.actualTypeArguments[0] as Class<*>
            // With an empty key the whole body is used. With the key "list" and the body
            // {"list":[1,2]}, the result is {"list":[1,2]}. A missing key or a primitive value
            // gives {}.
            val dataJson = when {
                dataKey.isEmpty() -> json
                else -> when (val dataObj = json.opt(dataKey)) {
                    is JSONObject -> dataObj
                    is JSONArray -> JSONObject().apply { put(dataKey, dataObj) }
                    else -> JSONObject()
                }
            }
            val finalJson = JSONObject().apply { put("data", dataJson) }
            // The !! throws NullPointerException if Gson returns null.
            JsonParser.gson.fromJson<ApiResponse<*>>(finalJson.toString(), responseType)!!
        } else {
            val finalJson = """{"data":{}}"""
            JsonParser.gson.fromJson<ApiResponse<*>>(finalJson.toString(), responseType)!!
        }
        response.parseCodeMessage(json)
        response.parseData(json)
        return response
    }
}
