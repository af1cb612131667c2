/*
 * Declares two Retrofit suspend GET calls on the same comment_list endpoint, each returning one
 * page wrapped in ApiResponse, with page_size defaulting to 20.
 */
package app.comment.api

import love.freebook.common.bean.comment.CommentListBean
import love.freebook.core.net.response.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CommentApi {

    /**
     * Null arguments are left out of the query string by Retrofit, so any filter can be skipped.
     */
    @GET("flyBird/comment_list")
    suspend fun fetchComments(
        @Query("obj_id")obj_id:Long?,
        @Query("obj_type")obj_type:Int?,
        @Query("parent_id")parent_id:Long?,
        @Query("page")page:Int,
        @Query("page_size")page_size:Int = 20,
    ): ApiResponse<CommentListBean>

    /**
     * 回复列表：parent_id 为一级评论的 id
     */
    @GET("flyBird/comment_list")
    suspend fun getReplyList(
        @Query("obj_id")obj_id:Long,
        @Query("obj_type")obj_type:Int,
        @Query("parent_id")parent_id:Long,
        @Query("page")page:Int,
        @Query("page_size")page_size:Int = 20,
    ): ApiResponse<CommentListBean>

}
