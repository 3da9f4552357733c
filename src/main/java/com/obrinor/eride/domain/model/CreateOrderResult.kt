package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * Both fields are non-null with no default, so each must be present in the JSON.
 */
data class CreateOrderResult(
    @Json(name = "mainOrderId")
    val orderId: Long,
    @Json(name = "currentPayAmount")
    val payAmount: Long
)
