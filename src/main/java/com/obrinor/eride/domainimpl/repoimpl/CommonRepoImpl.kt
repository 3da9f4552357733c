/*
 * Implements the shared repository calls for attachment and file uploads, splash advertising,
 * reverse geocoding of a map point and custom log reporting, all through one service built by the
 * base class. Both upload methods build multipart parts and run the call synchronously inside
 * Observable.create, so the network work happens on whichever scheduler subscribes. A non-200
 * status or a response without data becomes an ApiException. The client override gives long read
 * and write timeouts so large transfers are not cut off.
 */
package com.obrinor.eride.domainimpl.repoimpl

import android.content.Context

import com.kelin.apiexception.ApiException
import com.obrinor.eride.data.api.CommonApi
import com.obrinor.eride.data.core.DataLogicError
import com.obrinor.eride.data.core.HttpLogInterceptor
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.repo.CommonRepo
import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.SplashAdvertising

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import java.io.IOException
import java.util.concurrent.TimeUnit
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.argument.CustomLog
import com.obrinor.eride.domain.model.FileUploadRequest
import com.obrinor.eride.domain.model.FileUploadResult
import com.obrinor.eride.domainimpl.FileRequestBody

class CommonRepoImpl(
    context: Context,
    baseUrl: String,
    versionName: String,
    isDebugMode: Boolean,
    flavors: AppFlavors
) : AbsApi(context, baseUrl, versionName, isDebugMode, flavors), CommonRepo {

    /**
     * Connecting may take up to 20 seconds, while reading and writing may each take 20 minutes.
     * Logging is added as a network interceptor only in debug builds, and the header interceptor
     * is always added at application level.
     */
    override fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.MINUTES)
                .writeTimeout(20, TimeUnit.MINUTES)
        if (isDebugMode) {
            builder.addNetworkInterceptor(HttpLogInterceptor())
        }
        return builder
                .addInterceptor(headerInterceptor)
                .build()
    }

    /**
     * Created on first use, then reused by every call in this class.
     */
    private val api by lazy {
        getApiService(CommonApi::class.java)
    }

    /**
     * Attachments upload one after another, and each index is emitted only after that upload has
     * stored its URL. For example, three attachments emit 0, 1 and 2 and then complete. A thrown
     * exception ends the stream with an error and skips the remaining attachments.
     */
    override fun uploadFiles(bizType: String, attachments: List<Attachment>): Observable<Int> {
        return Observable.create {
            attachments.forEachIndexed { index, attachment ->
                uploadImageForUrl(bizType, attachment)
                it.onNext(index)
            }
            it.onComplete()
        }
    }

    @Throws(IOException::class)
    private fun uploadImageForUrl(bizType: String, attachment: Attachment): Attachment {
        val typePart = MultipartBody.Part.createFormData("bizType", bizType)
        val fetcher = api.uploadPicture(typePart, attachment.mapToPart()).execute()
        if (fetcher.code() != 200) {
            throw ApiException(fetcher.code(), fetcher.errorBody()?.string())
        }
        val url = fetcher.body()?.data?.url
        if (url != null) {
            attachment.url = url
        } else {
            throw ApiException(DataLogicError.ResultError)
        }
        return attachment
    }

    override fun getAdvertising(): Observable<SplashAdvertising> {
        // Any failure, including the thrown exception when data is null, is replaced by an empty
        // advertisement, so this stream never errors.
        return api.getAdvertising().map {
            it.data!!
        }.onErrorReturn { SplashAdvertising.empty() }
    }

    override fun getFormatAddressByLocation(point: MapPoint): Observable<String> {
        return api.getFormatAddressByLocation(point.latitude, point.longitude).map { it.data }
    }

    override fun reportCustomException(log: CustomLog): Observable<Boolean> {
        // The response content is ignored, so success always emits true and a failure passes
        // through as an error.
        return api.reportCustomException(log).map { true }
    }

    override fun uploadFile(bizType: String, req: FileUploadRequest): Observable<FileUploadResult> {
        // Progress is emitted from the sending thread while the body is written; the uploaded file
        // comes last, with progress 100.
        return Observable.create { emitter ->
            val body = FileRequestBody(req.file, req.mimeType) { emitter.onNext(FileUploadResult(it)) }
            // Runs synchronously on the subscribing thread, after every progress value has been
            // emitted from the body callback.
            val fetcher = api.uploadFile(
                MultipartBody.Part.createFormData("bizType", bizType),
                MultipartBody.Part.createFormData("file", req.name, body)
            ).execute()
            val file = fetcher.body()?.data
            // The status check comes first, so a non-200 reply errors even when a body was parsed.
            if (fetcher.code() != 200) {
                emitter.onError(ApiException(fetcher.code(), fetcher.errorBody()?.string()))
            } else if (file == null) {
                emitter.onError(ApiException(DataLogicError.ResultError))
            } else {
                emitter.onNext(FileUploadResult(100, file))
                emitter.onComplete()
            }
        }
    }
}
