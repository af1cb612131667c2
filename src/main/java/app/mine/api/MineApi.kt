/*
 * Retrofit endpoints behind the profile screens: the current user's and another user's info, and
 * paged lists of posts, received likes and comments, follows, fans, liked and favorited posts and
 * watch history. It also covers profile edits, avatar upload, phone binding, third-party binding
 * and account cancellation. Paged calls take page and page_size, and getLetterList and getReadList
 * default page_size to 20. Every call except uploadAvatar suspends and returns its body inside
 * ApiResponse, while uploadAvatar hands back a Call to run separately.
 */
package app.mine.api

import love.freebook.common.bean.letter.LetterListBean
import love.freebook.common.bean.login.BindPhoneBean
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.response.ApiResponse
import love.freebook.core.net.response.EmptyData
import love.freebook.mine.bean.MineAvatorBean
import love.freebook.mine.bean.MineCollectListBean
import love.freebook.mine.bean.MineCommentListBean
import love.freebook.mine.bean.MineFansListBean
import love.freebook.mine.bean.MineFollowListBean
import love.freebook.mine.bean.MineGetLikeListBean
import love.freebook.mine.bean.MineReadListBean
import love.freebook.mine.bean.MineUserBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * getLetterList shares post/get_list with the feed and topic calls; it fixes filter_type to user
 * and narrows the list by user_id and post_type. getLikeList and getFavList parse the same
 * MineCollectListBean. In updateProfile, nickname defaults to null, and Retrofit omits null form
 * fields, so a call that passes only intro leaves nickname out of the request body.
 */
interface MineApi {

    /**
     * Same path as LoginApi.getUserInfo. It takes no user id, unlike getUser below.
     */
    @GET("flyBird/user/info")
    suspend fun getUserInfo(): ApiResponse<UserEntry>

    /**
     * 用户信息
     */
    @GET("flyBird/user/show")
    suspend fun getUser(
        @Query("user_id") userId: Long,
    ): ApiResponse<MineUserBean>

    /**
     * 用户动态列表
     */
    @GET("flyBird/post/get_list")
    suspend fun getLetterList(
        @Query("page") page: Int,
        @Query("user_id") user_id: Long,
        @Query("post_type") type: String,
        @Query("filter_type") filter_type: String = "user",
        @Query("page_size") pageSize: Int = 20
    ): ApiResponse<LetterListBean>


    /**
     * 收到的点赞列表
     */
    @GET("flyBird/user/user_received_like")
    suspend fun getReceivedLikes(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<MineGetLikeListBean>

    /**
     * 收到的评论列表
     */
    @GET("flyBird/user/user_received_comment")
    suspend fun getReceivedComments(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<MineCommentListBean>

    /**
     * 关注列表
     */
    @GET("flyBird/user/user_follow_list")
    suspend fun getFollowList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<MineFollowListBean>

    /**
     * 粉丝列表
     */
    @GET("flyBird/user/user_fans_list")
    suspend fun getFanList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<MineFansListBean>

    /**
     * 用户喜欢的帖子
     */
    @GET("flyBird/user/user_like_list")
    suspend fun getLikeList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<MineCollectListBean>

    /**
     * 用户收藏的帖子
     */
    @GET("flyBird/user/user_fav_list")
    suspend fun getFavList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<MineCollectListBean>

    /**
     * 用户浏览记录
     */
    @GET("flyBird/user/user_watch_list")
    suspend fun getReadList(
        @Query("watch_type") watch_type: Int,
        @Query("order") order: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 20,
    ): ApiResponse<MineReadListBean>

    /**
     * 用户资料更新
     */
    @FormUrlEncoded
    @POST("flyBird/user/update")
    suspend fun updateProfile(
        @Field("nickname") nickname: String? = null,
        @Field("intro") intro: String,
    ): ApiResponse<EmptyData>

    /**
     * 头像更新
     */
    @Multipart
    @POST("flyBird/user/upload_avatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): Call<ApiResponse<MineAvatorBean>>

    /**
     * 验证码接口
     */
    @FormUrlEncoded
    @POST("flyBird/passport/sendsms")
    suspend fun sendSms(
        @Field("tel") phone: String,
        @Field("send_type") send_type: String
    ): ApiResponse<EmptyData>

    /**
     * 手机绑定接口
     */
    @FormUrlEncoded
    @POST("flyBird/passport/tel_bind")
    suspend fun bindPhone(
        @Field("tel") phone: String,
        @Field("code") code: String
    ): ApiResponse<BindPhoneBean>


    /**
     * Takes no arguments and is not form-encoded, so the POST carries no fields.
     */
    @POST("flyBird/passport/cancel")
    suspend fun cancelAccount(
    ): ApiResponse<EmptyData>

    /**
     * Same path as LoginApi.clientLogin, but it adds a cbind field and parses the payload as
     * EmptyData, so no LoginBean comes back.
     */
    @FormUrlEncoded
    @POST("flyBird/passport/client_login")
    suspend fun clientLogin(
        @Field("login_type") login_type: String,
        @Field("user_id") user_id: String,
        @Field("access_token") access_token: String,
        @Field("expires_time") expires_time: String,
        @Field("cbind") cbind: String
    ): ApiResponse<EmptyData>
}
