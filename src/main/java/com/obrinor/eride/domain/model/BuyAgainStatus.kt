/*
 * Status of a buy-again response, which Moshi reads from the JSON strings "1", "2" or "3".
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class BuyAgainStatus {
    @Json(name = "1")
    SUCCESS,

    @Json(name = "2")
    PART,

    @Json(name = "3")
    ALL
}
