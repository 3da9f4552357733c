/*
 * Builds one Retrofit instance per object, whose OkHttp interceptor stamps every request with the
 * current user token, the version name and the flavors string as Accept-Language, and whose single
 * converter factory routes all bodies through Moshi. A subclass calls getApiService with
 * MapLogicApi::class.java, casts the result and calls its endpoints, each returning an RxJava
 * Observable of an HttpResult envelope. createFields builds the form map that the one POST
 * endpoint takes.
 */
package com.kelin.mapkit.api

import android.content.Context
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.TrackDetail
import com.kelin.mapkit.model.apidata.GoTrackDetailBean
import com.kelin.mapkit.model.apidata.GoTrackGroupBean
import com.kelin.mapkit.model.apidata.HttpResult
import com.kelin.mapkit.model.apidata.TrackHistoryGroup
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.lang.reflect.Type

/**
 * The map kit's own HTTP client: Retrofit over OkHttp with Moshi, sending the user's token, the app
 * version and the language with each call. A response whose code is not 0 fails with an
 * ApiException. [MapLogicApi] holds the backend's track endpoints.
 */
internal abstract class MapAbsApi(
    protected val context: Context, baseUrl: String,
    versionName: String, flavors: String, isDebugMode: Boolean
) {

    /**
     * The interceptor reads MapKit.userToken on each request, not once here, so a token set after
     * login goes out on the next call; header() replaces any header of the same name that the call
     * already had.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("token", MapKit.userToken)
                .header("version", versionName)
                .header("Accept-Language", flavors)
                .build())
        }.build())
        .addConverterFactory(MoshiConverterFactory(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Retrofit.create returns a proxy of the given interface, so callers must cast the result to
     * that interface.
     */
    protected fun getApiService(service: Class<*>): Any = retrofit.create(service)

    protected fun createFields(vararg fields: Pair<String, Any>): Map<String, Any> = mapOf(*fields)

    private class MoshiConverterFactory(private val moshi: Moshi) : Converter.Factory() {
        // Never returns null, so Retrofit hands every response body to Moshi, adapted to the
        // declared type such as HttpResult<Long>; the annotations are ignored.
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
            MoshiResponseBodyConverter(moshi, moshi.adapter<Any>(type))

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody> = MoshiRequestBodyConverter(moshi.adapter<Any>(type))
    }

    /**
     * The backend's track endpoints.
     */
    interface MapLogicApi {
        @GET("api/map/track/start")
        fun startTrack(@Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long): Observable<HttpResult<Long>>

        @GET("api/map/track/stop")
        fun stopTrack(
            @Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long,
            @Query("trid") trackId: Long
        ): Observable<HttpResult<Any>>

        @FormUrlEncoded
        @POST("api/map/track/goList")
        fun getGoTrackList(@FieldMap fields: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResult<List<GoTrackGroupBean>>>

        @GET("api/consumer/history/driveHistory")
        fun getTrackHistoryList(
            @Query("imei") imei: String, @Query("page") page: Int,
            @Query("size") size: Int
        ): Observable<HttpResult<List<TrackHistoryGroup>>>

        /**
         * Unlike stopTrack, this endpoint takes the track id as a String.
         */
        @GET("api/map/track/goDetail")
        fun getGoTrackDetail(
            @Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long,
            @Query("trid") trackId: String
        ): Observable<HttpResult<GoTrackDetailBean>>

        @GET("api/map/track/last")
        fun queryLastTrackId(@Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long): Observable<HttpResult<Long>>

        @GET("api/consumer/history/driveDetail")
        fun getTrackDetail(@Query("id") id: String): Observable<HttpResult<TrackDetail>>
    }
}
