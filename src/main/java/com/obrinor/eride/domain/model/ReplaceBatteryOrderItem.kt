/*
 * Summarises one battery-swap order, read from JSON by Moshi.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * The JSON fields chargeCapacity and chargeTime map to electricQuantity and orderTime.
 */
data class ReplaceBatteryOrderItem(
    val id: Long,
    val cabinetName: String?,
    @Json(name = "chargeCapacity")
    val electricQuantity: Int?,
    @Json(name = "chargeTime")
    val orderTime: String,
    val status: ReplaceBatteryOrderStatus,
)
