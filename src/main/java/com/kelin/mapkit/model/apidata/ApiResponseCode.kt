/*
 * Base for API replies: Moshi reads JSON "code" and "msg", and the open properties let HttpResult
 * override them.
 */
package com.kelin.mapkit.model.apidata

import com.squareup.moshi.Json

open class ApiResponseCode(
    @Json(name = "code")
    open val code: Int = 0,
    @Json(name = "msg")
    open val message: String? = null,
    open val timestamp: Long = 0
) {
    companion object {
        const val API_CODE_OK = 0
    }
}
