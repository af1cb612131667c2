package app.api.config

import love.freebook.core.net.response.ApiResponse
import love.freebook.core.net.response.EmptyData
import retrofit2.http.GET

/**
 * 启动时拉取的远程配置；启动页不读取结果
 */
interface ConfigService {

    @GET("flyBird/index/config")
    suspend fun fetchConfig(): ApiResponse<EmptyData>
}
