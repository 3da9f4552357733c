/*
 * Holds one vehicle record read from JSON through Moshi, where the key "ebickImage" fills
 * imageUrl; only id is non-null, and every other field may be null.
 */
package com.obrinor.eride.data.apidata

import com.squareup.moshi.Json

/**
 * isSupportBluetoothKey defaults to false when the constructor is called without it.
 */
data class BindEBikeResultBean(
    val id: Long,
    @Json(name = "ebickImage") val imageUrl: String?,
    val anotherName: String?,
    val batteryCode: String?,
    val brand: String?,
    val consumerId: Long?,
    val controlCode: String?,
    val imei: String?,
    val motorCode: String?,
    val vehicleModel: String?,
    val vin: String?,
    val barcode: String?,
    val orgId: Long?,
    val defaultStatus: Int?,
    val createTime: String?,
    val controlType: String?,
    val realNameStatus: Boolean?,
    val iccid: String?,
    val type: Int?,
    val isSupportBluetoothKey: Boolean = false
)
