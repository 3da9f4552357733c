/*
 * Carries charge level, range and charging state; the NoNull getters return 0 or false for absent
 * fields, so every getter on emptyInstance gives those defaults.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.ChargingConfigType
import com.squareup.moshi.Json

data class EnergyCenterData(
    val power: Int?,
    @Json(name = "endurance") val mileage: Int?,
    val isCharging: Boolean?,
    val type: ChargingConfigType?,
    val value: Long?
) {
    companion object {
        fun emptyInstance(): EnergyCenterData = EnergyCenterData(
            null, null, null, null, null
        )
    }

    val powerNoNull: Int get() = power?: 0
    val mileageNoNull: Int get() = mileage?: 0
    val isChargingNoNull: Boolean get() = isCharging?:false
}
