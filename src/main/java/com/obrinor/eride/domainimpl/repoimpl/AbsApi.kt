/*
 * Gives each repository one Retrofit, built lazily, whose OkHttp client stamps every request with
 * version, language and login headers, and whose Moshi instance both encodes bodies and decodes
 * answers. Subclasses get their service interfaces from getApiService and build JSON bodies with
 * the createFields helpers, which go through the same Moshi. Observable service calls that fail
 * with an HTTP status are rethrown as ApiException, carrying the backend's own code when the error
 * body holds one.
 */
package com.obrinor.eride.domainimpl.repoimpl

import android.content.Context
import com.kelin.apiexception.ApiException
import com.obrinor.eride.data.core.ApiResponseCode
import com.obrinor.eride.data.core.MoshiResponseBodyConverter
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.MoshiEnumAdapter
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The base of the repositories: builds their Retrofit services against [baseUrl], sends the token
 * and the common headers with every request, and turns a failed answer into an [ApiException]
 * (a non-zero `code` in the envelope, or an HTTP error status).
 */
abstract class AbsApi(
    protected val context: Context,
    protected val baseUrl: String,
    protected val versionName: String,
    protected val isDebugMode: Boolean,
    protected val appFlavors: AppFlavors
) {

    /**
     * MoshiEnumAdapter is added normally and KotlinJsonAdapterFactory with addLast, so the
     * reflective Kotlin adapter is asked only after the enum adapter and Moshi's built-in adapters
     * decline a type.
     */
    protected val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(MoshiEnumAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /** Adds the login token, when there is one, and the app's version and language. */
    protected val headerInterceptor: Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
            .header("App-Version", versionName)
            .header("Accept-Language", appFlavors.locale.toLanguageTag())
        // The token is read anew for each request. An empty one sends no Authorization header, and
        // header replaces any value the request already carried.
        AppTokenManager.instance.getToken(context).takeIf { it.isNotEmpty() }?.also { builder.header("Authorization", it) }
        chain.proceed(builder.build())
    }

    /**
     * Open for subclasses, but it is read only once, when retrofit is first built. An override
     * must add headerInterceptor itself to keep the common headers.
     */
    protected open fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(headerInterceptor)
        .build()

    /**
     * Built on the first getApiService call, so getOkHttpClient and baseUrl are read then.
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
            .addConverterFactory(JsonConverterFactory())
            .addCallAdapterFactory(ApiErrorCallAdapterFactory())
            .build()
    }

    protected fun <T> getApiService(service: Class<T>): T = retrofit.create(service)

    /** A JSON body holding [pairs]; a pair may hold a map, as [createModelFieldsPair] makes. */
    protected fun createFields(vararg pairs: Pair<String, Any?>): RequestBody = toJsonBody(mapOf(*pairs))

    protected fun createField(name: String, value: Any?): RequestBody = createFields(name to value)

    /**
     * Returns the paging fields as pairs so they can be mixed with others. For example,
     * createFields(*createPageFieldsPair(1, 10), createModelFieldsPair("type" to 3)) gives
     * {"current":1,"size":10,"model":{"type":3}}. With a repeated key, the later pair wins.
     */
    protected fun createPageFieldsPair(page: Int, size: Int): Array<Pair<String, Any?>> = arrayOf("current" to page, "size" to size)

    protected fun createPageFields(page: Int, size: Int): RequestBody = createFields(*createPageFieldsPair(page, size))

    /** The query conditions of a paged request, sent as its `model`. */
    protected fun createModelFieldsPair(vararg pairs: Pair<String, Any?>): Pair<String, Any?> = "model" to mapOf(*pairs)

    protected fun <T> apiError(message: String): Observable<T> = Observable.error(ApiException(-1, message))

    private fun toJsonBody(value: Map<String, Any?>): RequestBody =
        moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            .toJson(value).toRequestBody(JSON)

    /**
     * Answers for every type, so it is the only converter Retrofit consults. Response bodies go
     * through MoshiResponseBodyConverter with an adapter for the declared type, and request bodies
     * are written by Moshi as JSON.
     */
    private inner class JsonConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
            MoshiResponseBodyConverter(moshi, moshi.adapter<Any>(type))

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody> {
            val adapter = moshi.adapter<Any>(type)
            return Converter<Any, RequestBody> { adapter.toJson(it).toRequestBody(JSON) }
        }
    }

    /** Observables that fail with an HTTP error status fail with the ApiException of its body instead. */
    private inner class ApiErrorCallAdapterFactory : CallAdapter.Factory() {
        /**
         * The stock RxJava2 factory does the adapting; since it is made with create(), calls run
         * synchronously on the subscribing thread. This factory only wraps its Observables.
         */
        private val rxFactory = RxJava2CallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            @Suppress("UNCHECKED_CAST")
            val adapter = rxFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            // Only Observables are wrapped. Single, Flowable, Maybe and Completable come back
            // unchanged, so their HTTP failures still arrive as HttpException. A null from RxJava2
            // is passed on, leaving Retrofit no adapter for that method.
            if (getRawType(returnType) != Observable::class.java) return adapter
            return object : CallAdapter<Any, Any> by adapter {
                override fun adapt(call: retrofit2.Call<Any>): Any =
                    (adapter.adapt(call) as Observable<*>).onErrorResumeNext { e: Throwable ->
                        Observable.error(if (e is HttpException) e.toApiException() else e)
                    }
            }
        }

        /**
         * string() consumes the error body, and any exception while reading or parsing it counts
         * as no body. For example, status 401 with {"code":1001,"message":"m"} becomes
         * ApiException(1001, "m"). An unparsable body, or one whose code equals API_CODE_OK, falls
         * back to ApiException(401, reason phrase). The HttpException itself is passed along in
         * both cases.
         */
        private fun HttpException.toApiException(): ApiException {
            val body = try {
                response()?.errorBody()?.string()?.let { moshi.adapter(ApiResponseCode::class.java).fromJson(it) }
            } catch (e: Exception) {
                null
            }
            return if (body != null && body.code != ApiResponseCode.API_CODE_OK) {
                ApiException(body.code, body.message, this)
            } else {
                ApiException(code(), message(), this)
            }
        }
    }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
