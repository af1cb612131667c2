/*
 * Retrofit declarations for comment lists, a single post's detail and a topic's post list. Each
 * suspend call returns its parsed body wrapped in ApiResponse.
 */
package app.comment.api2

import love.freebook.common.bean.comment.CommentListBean
import love.freebook.core.net.response.ApiResponse
import love.freebook.letter.bean.LetterDetailBean
import love.freebook.letter.bean.TopicDetailBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getTopicPosts uses the same post/get_list path as LetterApi.getLetterList, but adds topic_id and
 * parses TopicDetailBean. getCommentList sends obj_type 1 and page_size 20 whenever callers leave
 * those arguments out.
 */
interface CommentApi {

    //评论列表
    @GET("flyBird/comment_list")
    suspend fun getCommentList(
        @Query("obj_id") obj_id: Long,
        @Query("page") page: Int,
        @Query("obj_type") obj_type: Int = 1,
        @Query("page_size") page_size: Int = 20
    ): ApiResponse<CommentListBean>

    //文章详情
    @GET("flyBird/post/show")
    suspend fun getPostDetail(
        @Query("post_id") post_id: Long,
    ): ApiResponse<LetterDetailBean>

    /**
     * 话题详情
     */
    @GET("flyBird/post/get_list")
    suspend fun getTopicPosts(
        @Query("page") page: Int,
        @Query("topic_id") topic_id: Long,
        @Query("filter_type") filter_type: String,
        @Query("page_size") pageSize: Int
    ): ApiResponse<TopicDetailBean>
}
