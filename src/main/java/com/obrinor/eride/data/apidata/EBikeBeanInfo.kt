/*
 * Holds one e-bike record that Moshi parses from JSON. Only id is non-null, so every other field
 * may be missing and must be null-checked before use. The nested menu and battery-image beans come
 * in with the same record.
 */
package com.obrinor.eride.data.apidata

import com.squareup.moshi.Json

data class EBikeBeanInfo(
    val id: Long,
    @Json(name = "ebickImage")
    val imageUrl: String?,
    val outlineImage: String?,
    val anotherName: String?,
    val batteryCode: String?,
    val brand: String?,
    val consumerId: Long?,
    val controlCode: String?,
    val imei: String?,
    val motorCode: String?,
    val vehicleModel: String?,
    val colorDesc: String?,
    val vin: String?,
    val barcode: String?,
    val orgId: Long?,
    val defaultStatus: Int?,
    val createTime: String?,
    val controlType: String?,
    val realNameStatus: Boolean?,
    val iccid: String?,
    val type: Int?,
    val expiretimestramp: Long?,
    val losttimestramp: Long?,
    val appFunctionsAndMenus: AppFunctionsAndMenusBean?,
    val batteryImage: BatteryImageBean?,
    val drawActivityId: String? = null,
    /** Whether the smart service renews itself. */
    val autoRenew: Boolean? = null,
    /** The bike's Bluetooth serial and its Caesar-encrypted GATT key, when it has Bluetooth. */
    val bleSN: String? = null,
    val bleCK: String? = null,
)
