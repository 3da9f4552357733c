/*
 * Holds a receiver address, read from key addr, plus name and phone.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SalesReturnAddress(
    @Json(name = "addr") val address: String,
    val receiveName: String,
    val receivePhone: String
)
