/*
 * Declares shared Retrofit endpoints for file and picture uploads, splash advertising,
 * coordinate-to-address lookup and client error reports. The two upload methods return a Retrofit
 * Call that the caller must execute or enqueue, while the others return RxJava Observables.
 */
package com.obrinor.eride.data.api

import com.obrinor.eride.data.apidata.FileUploadResultBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.SplashAdvertising
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import com.obrinor.eride.domain.argument.CustomLog
import com.obrinor.eride.domain.model.FileOssInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @desc ： 通用API
 */
interface CommonApi {
    /**
     * Both parts come prebuilt from the caller; bizType travels as its own multipart part beside
     * the file, and the reply is parsed as FileUploadResultBean.
     */
    @Multipart
    @POST("/api/file/attachment/uploadBybackend")
    fun uploadPicture(
        @Part bizType: MultipartBody.Part,
        @Part file:MultipartBody.Part) : Call<HttpResult<FileUploadResultBean>>



    /**
     * 获取开屏广告
     */
    @POST("/api/mall/advertConfig/queryAdvertConfig")
    fun getAdvertising():Observable<HttpResult<SplashAdvertising>>

    /**
     * 坐标转地址
     */
    @GET("/api/common/location/address")
    fun getFormatAddressByLocation(@Query("lat") lat: Double, @Query("lon") lon: Double): Observable<HttpResult<String>>

    /**
     * 上报客户端异常
     */
    @POST("/api/common/log/report")
    fun reportCustomException(@Body log: CustomLog): Observable<HttpResult<Any>>

    /**
     * 上传文件，返回存储后的文件信息
     */
    @Multipart
    @POST("/api/file/attachment/upload")
    fun uploadFile(
        @Part bizType: MultipartBody.Part,
        @Part file: MultipartBody.Part): Call<HttpResult<FileOssInfo>>
}
