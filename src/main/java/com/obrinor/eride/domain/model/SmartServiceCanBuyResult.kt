/*
 * Maps JSON feeRemind to remind and the nullable des to remindMessage.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SmartServiceCanBuyResult(
    @Json(name = "feeRemind")
    val remind: Boolean,
    @Json(name = "des")
    val remindMessage: String?
)
