/*
 * Retrofit endpoints for signing in. A code requested with sendSms is exchanged through telLogin,
 * or a third-party token is passed to clientLogin, and both logins return LoginBean. bindPhone and
 * getUserInfo sit alongside them, and every POST here sends its arguments as form fields.
 */
package app.login.api

import love.freebook.common.bean.login.BindPhoneBean
import love.freebook.common.bean.login.LoginBean
import love.freebook.common.room.entry.UserEntry
import love.freebook.core.net.response.ApiResponse
import love.freebook.login.bean.EmptyBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every value is sent as a String, including expires_time, so any conversion is left to callers.
 * send_type is passed through unchanged.
 */
interface LoginApi {

    //登录方式
    @FormUrlEncoded
    @POST("flyBird/passport/client_login")
    suspend fun clientLogin(
        @Field("login_type") login_type: String,
        @Field("user_id") user_id: String,
        @Field("access_token") access_token: String,
        @Field("expires_time") expires_time: String
    ): ApiResponse<LoginBean>

    //验证码登录
    @FormUrlEncoded
    @POST("flyBird/passport/tel_login")
    suspend fun telLogin(
        @Field("tel") phone: String,
        @Field("code") vcode: String
    ): ApiResponse<LoginBean>

    //手机绑定
    @FormUrlEncoded
    @POST("flyBird/passport/tel_bind")
    suspend fun bindPhone(
        @Field("tel") phone: String,
        @Field("code") code: String
    ): ApiResponse<BindPhoneBean>

    //个人信息
    @GET("flyBird/user/info")
    suspend fun getUserInfo(): ApiResponse<UserEntry>

    //验证码
    @FormUrlEncoded
    @POST("flyBird/passport/sendsms")
    suspend fun sendSms(
        @Field("tel") phone: String,
        @Field("send_type") send_type: String
    ): ApiResponse<EmptyBean>
}
