/*
 * Declares Retrofit suspend calls for social actions: deleting and liking posts, comments,
 * follows, favourites, watches, shares and a message count. All but one are form-encoded POSTs
 * whose parameters go as @Field pairs. Each resolves its relative path against the Retrofit base
 * URL and returns an ApiResponse wrapping a bean or EmptyData.
 */
package h.a.c.api

import love.freebook.common.bean.comment.CommentSendBean
import love.freebook.common.bean.user.UserFollowBean
import love.freebook.common.bean.user.UserMessageBean
import love.freebook.core.net.response.ApiResponse
import love.freebook.core.net.response.EmptyData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SocialApi {

    /**
     * Sends only the post id; the response carries no data.
     */
    @FormUrlEncoded
    @POST("flyBird/post/del_post")
    suspend fun deletePost(
        @Field("post_id") postId: Long,
    ): ApiResponse<EmptyData>

    /**
     * This is the only GET, and it takes no parameters.
     */
    @GET("flyBird/user/message_count")
    suspend fun getMessageCount(): ApiResponse<UserMessageBean>

    /**
     * All six fields are always sent, and numeric ones are converted to their decimal string form.
     */
    @FormUrlEncoded
    @POST("flyBird/comment_add")
    suspend fun addComment(
        @Field("obj_id") objectId: Long,
        @Field("obj_type") objectType: Int,
        @Field("comment_content") content: String,
        @Field("parent_id") parentId: Long,
        @Field("reply_comment_id") replyId: Long,
        @Field("to_user_id") toUserId: Long
    ): ApiResponse<CommentSendBean>

    /**
     * The book id and both type codes are sent as given, with no defaults.
     */
    @FormUrlEncoded
    @POST("flyBird/post/user_watch_add")
    suspend fun updateWatch(
        @Field("book_id") bookId: Long,
        @Field("action_type") actionType: Int,
        @Field("watch_type") watchType: Int
    ): ApiResponse<EmptyData>

    /**
     * Every field is a required non-null value, including the app version and source strings.
     */
    @FormUrlEncoded
    @POST("flyBird/post/user_share_add")
    suspend fun sharePost(
        @Field("obj_id") objectId: Long,
        @Field("share_to") shareTo: String,
        @Field("share_type") shareType: Int,
        @Field("link_url") linkUrl: String,
        @Field("app_version") appVersion: String,
        @Field("create_source") source: String
    ): ApiResponse<EmptyData>

    /**
     * Unlike the like, favourite and watch calls, this one returns a body, UserFollowBean.
     */
    @FormUrlEncoded
    @POST("flyBird/post/user_follow_add")
    suspend fun followUser(
        @Field("follow_uid") followUserId: Long,
        @Field("action_type") actionType: Int
    ): ApiResponse<UserFollowBean>

    /**
     * The comment id and action type are sent, and the response is EmptyData.
     */
    @FormUrlEncoded
    @POST("flyBird/comment_like")
    suspend fun likeComment(
        @Field("comment_id") commentId: Long,
        @Field("action_type") actionType: Int
    ): ApiResponse<EmptyData>

    @FormUrlEncoded
    @POST("flyBird/post/user_fav_add")
    suspend fun favoritePost(
        @Field("post_id") postId: Long,
        @Field("action_type") actionType: Int
    ): ApiResponse<EmptyData>

    @FormUrlEncoded
    @POST("flyBird/comment_del")
    suspend fun deleteComment(
        @Field("comment_id") commentId: Long,
    ): ApiResponse<EmptyData>

    @FormUrlEncoded
    @POST("flyBird/post/user_like_add")
    suspend fun likePost(
        @Field("post_id") postId: Long,
        @Field("action_type") actionType: Int
    ): ApiResponse<EmptyData>

}
