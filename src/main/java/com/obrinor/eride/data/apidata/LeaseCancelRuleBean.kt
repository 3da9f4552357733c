/*
 * Holds two nullable display texts, one for time and one for charging.
 */
package com.obrinor.eride.data.apidata

data class LeaseCancelRuleBean(
    val timeText: String?,
    val chargingText: String?,
)
