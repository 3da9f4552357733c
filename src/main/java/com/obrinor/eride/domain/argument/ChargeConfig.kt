/*
 * Pairs a charging config type with a long value for that setting.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.typemodel.ChargingConfigType

data class ChargeConfig(
    val type: ChargingConfigType,
    val value: Long
)
