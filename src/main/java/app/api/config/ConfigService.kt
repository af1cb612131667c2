package app.api.config

import love.freebook.core.net.response.ApiResponse
import retrofit2.http.GET

/**
 * Retrofit service for the app configuration fetched by the splash screen.
 */
interface ConfigService {

    //获取配置
    @GET("flyBird/index/config")
    suspend fun fetchConfig(): ApiResponse<ConfigBean>
}
