/*
 * Battery plan summary read by Moshi; each count stays null when its JSON key is absent.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class BatterySetMealInfo(
    @Json(name = "leaseDay")
    val leaseDays: Int? = null,
    @Json(name = "cabinetSetDay")
    val setMealDays: Int? = null,
    @Json(name = "useCabinetNum")
    val totalQuantity: Int? = null,
)
