/*
 * Converts a Retrofit response body to T by checking the JSON envelope first. A code of 0 updates
 * SysTimer with the server timestamp and then parses the payload with the given adapter. Any other
 * code, or a null envelope, throws ApiException.
 */
package com.obrinor.eride.data.core

import com.kelin.apiexception.ApiException
import com.obrinor.eride.domain.SysTimer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

internal class MoshiResponseBodyConverter<T>(private val moshi: Moshi, private val adapter: JsonAdapter<T>) :
        Converter<ResponseBody, T> {
    /**
     * 判断 Http 请求码是否正确
     */
    private fun statusOk(httpResponseCode: ApiResponseCode?): Boolean = httpResponseCode != null && httpResponseCode.code == 0
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T = value.use {
        // The body is read into one string because both parses below need the same text.
        val string = it.string()
        //1. 解析 Code 与 message
        val apiResponseCode = moshi.adapter(ApiResponseCode::class.java).fromJson(string)
        //2. 判断 是否获取数据成功
        if (apiResponseCode == null || !statusOk(apiResponseCode)) {
            if (apiResponseCode != null) {
                // A non-zero code, such as 1, passes the server's own code and message to the
                // caller.
                throw ApiException(apiResponseCode.code, apiResponseCode.message)
            } else {
                throw ApiException(DataLogicError.ServiceError)
            }
        } else {
            SysTimer.updateServiceTime(apiResponseCode.timestamp) //先更新服务器 时间
            adapter.fromJson(string)
                    ?: throw JsonDataException("数据解析错误:[response: $string]")
        }
    }
}
