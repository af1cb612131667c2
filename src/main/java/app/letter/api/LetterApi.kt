/*
 * Retrofit endpoints for the paged post feed and the home recommendation list; both are paged by
 * page number and page size.
 */
package app.letter.api

import love.freebook.common.bean.letter.LetterListBean
import love.freebook.core.net.response.ApiResponse
import love.freebook.home.bean.HomeRecommendListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface LetterApi {

    /**
     * Same post/get_list path as the topic and per-user lists elsewhere, but here filter_type is
     * the only narrowing parameter.
     */
    @GET("flyBird/post/get_list")
    suspend fun getLetterList(
        @Query("page") page: Int,
        @Query("filter_type") filter_type: String,
        @Query("page_size") pageSize: Int
    ): ApiResponse<LetterListBean>

    /**
     * 通过页码获取推荐信息
     */
    @GET("flyBird/index/rec_list")
    suspend fun getRecommendList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResponse<HomeRecommendListBean>
}
