/*
 * Serializes a request value to JSON through the given Moshi adapter and wraps the bytes as a
 * UTF-8 JSON request body.
 */
package com.kelin.mapkit.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Converter

internal class MoshiRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }


    override fun convert(value: T?): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        // The writer fills the buffer, and readByteString then drains it into the body.
        adapter.toJson(writer, value)
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }
}
