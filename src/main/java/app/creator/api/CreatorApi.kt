/*
 * Retrofit endpoints for composing a post: searching books and topics, uploading images, then
 * submitting the post. addPost and the two searches suspend, while uploadImage returns a Call that
 * the caller must execute or enqueue itself.
 */
package app.creator.api

import love.freebook.core.net.response.ApiResponse
import love.freebook.creator.bean.AddPostBean
import love.freebook.creator.bean.SearchBookBean
import love.freebook.creator.bean.SearchTopicBean
import love.freebook.creator.bean.UploadBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CreatorApi {

    /**
     * The arguments go out as a form-encoded body. topic_names, image_ids and books each travel as
     * a single string, so any list must already be joined into one value by the caller.
     */
    @FormUrlEncoded
    @POST("flyBird/post/add_post")
    suspend fun addPost(
        @Field("post_type") post_type: Int,
        @Field("post_title") post_title: String,
        @Field("post_content") post_content: String,
        @Field("topic_names") topic_names: String,
        @Field("image_ids") image_ids: String,
        @Field("books") books: String,
    ): ApiResponse<AddPostBean>

    /**
     * Multipart upload of a single part. It is not suspend, so nothing is sent until the returned
     * Call is executed or enqueued.
     */
    @Multipart
    @POST("flyBird/post/upload_image")
    fun uploadImage(@Part file: MultipartBody.Part): Call<ApiResponse<UploadBean>>

    //    按关键词搜索图书
    @GET("flyBird/books/search")
    suspend fun searchBooks(
        @Query("keywords") key: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<SearchBookBean>

    /**
     * 搜索话题
     */
    @GET("flyBird/topic/search")
    suspend fun searchTopic(
        @Query("topic_name") topic_name: String,
    ): ApiResponse<SearchTopicBean>
}
