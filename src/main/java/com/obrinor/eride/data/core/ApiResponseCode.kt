package com.obrinor.eride.data.core

import com.squareup.moshi.Json

/**
 * Code and message returned by the API.
 */
open class ApiResponseCode(@Json(name = "code") val code: Int = 0,
                      @Json(name = "msg") open val message: String? = null,
                      open val timestamp: Long = 0) {

    companion object {
        /**
         * Success code; also the constructor default when no code is given.
         */
        const val API_CODE_OK = 0
    }
}
