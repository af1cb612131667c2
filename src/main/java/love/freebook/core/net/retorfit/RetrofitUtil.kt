/*
 * Builds the app's single Retrofit instance lazily and offers two wrappers that run its calls,
 * turning any thrown error except cancellation into a failed ApiResponse. The ApiResponse
 * converter is registered before Gson, so Retrofit tries it first.
 */
package love.freebook.core.net.retorfit

import app.net.converter.ApiResponseConverterFactory
import app.core.net.cookie.AppCookieJar
import app.net.interceptor.TokenInterceptor
import app.core.net.json.JsonParser

import app.core.AppConfig
import app.core.toApiException
import app.core.util.ApplicationHolder
import love.freebook.core.R
import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.response.ApiData
import love.freebook.core.net.response.ApiResponse
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * SYNCHRONIZED makes concurrent first reads build only one instance.
 */
val retrofitLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Retrofit.Builder()
            .baseUrl(AppConfig.apiBaseUrl)
            .client(client)
            .addConverterFactory(ApiResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonParser.gson))
            .build()
}

val retrofit: Retrofit
    get() = retrofitLazy.value


/**
 * A getter, so each read builds a new client; it is file-private and read only inside
 * retrofitLazy, so one client exists, with a 100 MiB cache and 15-second timeouts.
 */
private val client: OkHttpClient
    get() = OkHttpClient.Builder()
            .cookieJar(AppCookieJar())
            .cache(Cache(File(ApplicationHolder.getApplication().externalCacheDir, "flybird"), 100L * 1024 * 1024))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .build()

/**
 * 执行挂起请求，异常转换为失败结果，取消异常继续抛出
 */
suspend fun <T : ApiData> requestHttp(request: suspend () -> ApiResponse<T>): ApiResponse<T> {
    return try {
        request()
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming
        // a failed response.
        if (e is CancellationException) {
            throw e
        }
        ApiResponse(e.toApiException())
    }
}

/**
 * 同步执行请求，响应体为空时按解析失败处理
 */
fun <T : ApiData> requestSync(request: () -> Call<ApiResponse<T>>): ApiResponse<T> {
    return try {
        // A call that returns without a body, such as a non-2xx response, becomes a PARSE failure
        // with code 0.
        request().execute().body()
                ?: ApiResponse(ApiException(ErrorType.PARSE, 0, R.string.error_data_parse, null))
    } catch (e: Throwable) {
        if (e is CancellationException) {
            throw e
        }
        ApiResponse(e.toApiException())
    }
}
