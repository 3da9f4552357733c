/*
 * Describes one battery-swap order in detail; Moshi reads it from JSON, and the @Json names rename
 * the wire fields.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * beforeBatteryNo maps to inBatteryNo and afterBatteryNo to outBatteryNo; only id, orderTime,
 * status and usedSetMeals are non-null.
 */
data class ReplaceBatteryOrderDetail(
    val id: Long,
    @Json(name = "beforeBatteryNo")
    val inBatteryNo: String?,
    @Json(name = "afterBatteryNo")
    val outBatteryNo: String?,
    @Json(name = "chargeCapacity")
    val electricQuantity: Int?,
    @Json(name = "chargeTime")
    val orderTime: String,
    val status: ReplaceBatteryOrderStatus,
    val cabinetName: String?,
    @Json(name = "detailItem")
    val usedSetMeals: List<UsedSetMeal>,
)
