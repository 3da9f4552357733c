package com.kelin.mapkit.model.apidata

import com.squareup.moshi.Json

/**
 * The superclass gets defaults; these overrides hold the parsed code, message and timestamp.
 */
data class HttpResult<T>(
    val data: T? = null,
    @Json(name = "msg")
    override val message: String? = null,
    override val timestamp: Long = 0,
    @Json(name = "code")
    override val code: Int = 0
) : ApiResponseCode()
