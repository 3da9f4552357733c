/*
 * Battery readings tied to an imei, with every count defaulting to 0 when not passed.
 */
package com.obrinor.eride.domain.model

data class BatteryInfo(
    val imei: String,
    val endurance: Int = 0, //续航，单位：公里
    val mileageSum: Int = 0,//累计行程
    val power: Int = 0   //剩余电量
)
