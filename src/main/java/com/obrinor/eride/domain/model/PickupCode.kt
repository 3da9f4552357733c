/*
 * Pickup code holding the non-null JSON fields url and code, mapped by Moshi.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class PickupCode(
        @Json(name = "url") val codeUrl: String,
        @Json(name = "code") val codeStr: String
)
