/*
 * Reads the response body into a string once. It first parses that string as the shared
 * code/message envelope. Only when the code is 0 does it parse the same string with the target
 * adapter; any other code becomes an ApiException.
 */
package com.kelin.mapkit.api

import com.kelin.apiexception.ApiException
import com.kelin.mapkit.R
import com.kelin.mapkit.model.apidata.ApiResponseCode
import com.kelin.uikit.getString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import okhttp3.ResponseBody

import retrofit2.Converter

@Suppress("UNCHECKED_CAST")
internal class MoshiResponseBodyConverter<T>(private val moshi: Moshi,
                                             private val adapter: JsonAdapter<T>) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        // use closes the body even when an exception is thrown. The text is kept in response
        // because it is parsed twice.
        value.use {
            val response = it.string()
            val code = moshi.adapter<ApiResponseCode>(ApiResponseCode::class.java).fromJson(response)
            if (statusOk(code)) {
                return adapter.fromJson(response)
                        ?: throw JsonDataException("数据解析错误:[response: $response]")
            } else {
                // If the envelope could not be parsed, the result is ApiException 9001 with the
                // service error string. Otherwise the server's own code and message are used.
                throw code?.let {
                    ApiException(it.code, it.message)
                }?: ApiException(9001, getString(R.string.service_error))
            }
        }
    }

    private fun statusOk(httpResponseCode: ApiResponseCode?): Boolean {
        // A null envelope counts as a failure.
        return httpResponseCode?.code == 0
    }
}
