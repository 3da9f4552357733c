package com.obrinor.eride.data.api

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.UserDetail
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Content：海外专用
 */
internal interface AuthApiOversea : AuthApi {

    /**
     * 重置密码
     */
    @GET("/api/consumer/login/resetPasswordForHaiWai")
    fun setPsw(
        @Query("mobile") mobile: String,
        @Query("email") email: String,
        @Query("password") password: String,
        @Query("code") code: String
    ): Observable<HttpResult<Any>>

    /**
     * 获取用户信息
     */
    @GET("/api/consumer/personal/findConsumerByMobileForHaiWai")
    override fun getMe(): Observable<HttpResult<UserDetail>>

    /**
     * 验证短信验证码
     */
    @POST("/api/msg/verification/verificationByHaiWai")
    override fun verifySmsCode(@Body body: RequestBody): Observable<HttpResult<Boolean>>

}
