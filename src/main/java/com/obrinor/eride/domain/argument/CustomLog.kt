/*
 * Log entry for upload; the user value goes out under the JSON key client.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class CustomLog(
    @Json(name = "client") val user: String,
    val type: String,
    val stack: String,

)
