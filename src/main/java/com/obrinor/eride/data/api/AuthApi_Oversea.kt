/*
 * Overrides setPsw and login so the account goes out under the email query key instead of mobile.
 * All other endpoints are inherited unchanged from AuthApi.
 */
package com.obrinor.eride.data.api

import com.obrinor.eride.data.core.HttpResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthApi_Oversea: AuthApi {

    @GET("/api/consumer/login/resetPassword")
    override fun setPsw(
        @Query("email") mobile: String,
        @Query("password") password: String,
        @Query("code") code: String
    ): Observable<HttpResult<Any>>

    @GET("/api/consumer/login/userLogin")
    override fun login(
        @Query("email") mobile: String,
        @Query("loginType") loginType: Int,
        @Query("code") code: String?,
        @Query("password") psw: String
    ): Observable<HttpResult<String>>

}
