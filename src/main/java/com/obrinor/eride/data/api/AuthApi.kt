/*
 * Declares the Retrofit endpoints for consumer sign-in, verification codes, password reset, WeChat
 * and phone binding, profile and avatar updates, logout, account deletion and a battery lease page
 * address. Every method returns an RxJava Observable of HttpResult, so a request is made only when
 * it is subscribed. The endpoints mix query, JSON body, multipart and form-encoded styles.
 * AuthApi_Oversea overrides login and setPsw to send email instead of mobile.
 */
package com.obrinor.eride.data.api

import com.obrinor.eride.data.apidata.BindWeiChatResult
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.argument.WeiChatLoginReq
import com.obrinor.eride.domain.model.UserDetail
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

interface AuthApi {

    /**
     * Takes the code check as a prebuilt RequestBody and answers with a Boolean inside HttpResult.
     */
    @POST("/api/msg/verification")
    fun verifySmsCode(@Body body: RequestBody): Observable<HttpResult<Boolean>>

    /**
     * 消费者登录
     * loginType 1密码登陆 2验证码登陆
     */
    @GET("/api/consumer/login/userLogin")
    fun login(
        @Query("mobile") mobile: String,
        @Query("loginType") loginType: Int,
        @Query("code") code: String? = null,
        @Query("password") psw: String = ""
    ): Observable<HttpResult<String>>


    /**
     * 发送验证码
     */
    @POST("/api/msg/verification/send")
    fun getSmsCode(@Body body: RequestBody): Observable<HttpResult<Boolean>>

    /**
     * 重置密码
     */
    @GET("/api/consumer/login/resetPassword")
    fun setPsw(
        @Query("mobile") mobile: String,
        @Query("password") password: String,
        @Query("code") code: String
    ): Observable<HttpResult<Any>>

    /**
     * 刷新token
     */
    @POST("/api/consumer/login/refreshToken")
    fun refreshToken(): Observable<HttpResult<String>>

    /**
     * 微信授权登录
     */
    @POST("/api/consumer/login/authLogin")
    fun loginByWeChat(@Body body: WeiChatLoginReq): Observable<HttpResult<String>>

    /**
     * Posts a caller-built body to the unbind endpoint, and the reply is parsed as
     * BindWeiChatResult.
     */
    @POST("/api/consumer/login/unbindWxLogin")
    fun changeWeiChatBindStatus(@Body body: RequestBody): Observable<HttpResult<BindWeiChatResult>>

    /**
     * Binds a phone number from a caller-built body; the reply data is a String.
     */
    @POST("/api/consumer/login/bindPhone")
    fun bindPhoneNumber(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * 更新用户信息
     */
    @POST("/api/consumer/consumer/updateConsumerInfo")
    fun updateProfile(@Body body: RequestBody): Observable<HttpResult<Any>>

    @Multipart
    @POST("/api/consumer/personal/uploadAvatar")
    fun upgradeAvatar(@Part file: MultipartBody.Part): Observable<HttpResult<String>>

    /**
     * Sends no query or body, and the reply is parsed into UserDetail.
     */
    @GET("/api/consumer/personal/findConsumerByMobile")
    fun getMe(): Observable<HttpResult<UserDetail>>


    /**
     * Sends no body and reads the reply data as Any.
     */
    @POST("/api/consumer/login/noToken/logout")
    fun logout(): Observable<HttpResult<Any>>


    /**
     * 查询消費者是否满足注销
     */
    @GET("/api/consumer/consumer/findCancelAccoutByConsumerId")
    fun queryUnregisterConditions(): Observable<HttpResult<List<Int>>>

    /**
     * 注销
     * @param body RequestBody
     * @return Observable<HttpResult<Int>>
     */
    @POST("/api/consumer/consumer/appUpdateConsumer")
    fun unregister(@Body body: RequestBody): Observable<HttpResult<Int>>

    /**
     * 虚拟登录
     *
     *@return Observable<HttpResult<String>>
     */
    @GET("/api/consumer/login/virtualExperience")
    fun experience(): Observable<HttpResult<String>>

    /**
     * 用验证码绑定账号，返回该账号的token
     */
    @POST("/api/consumer/login/bindAccount")
    fun bindAccount(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * 一键登录，返回token
     */
    @FormUrlEncoded
    @POST("/api/consumer/login/oneKeyLogin")
    fun loginByOneKey(@Field("token") token: String): Observable<HttpResult<String>>

    /**
     * 电池租赁页面地址
     */
    @GET("/api/battery/lease/h5Url")
    fun getMakeLeaseH5Url(@Query("relet") relet: Boolean): Observable<HttpResult<String>>

}
