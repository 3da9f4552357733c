/*
 * Carries six alarm codes that default to 0 and flags an error when any is nonzero.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CautionSystemDto(
    @Json(name = "dispAlarm")
    //位移报警状态
    val positionAlarm: Int = 0,
    //电量报警状态
    val eleAlarm: Int = 0,
    //速度报警状态
    val speedAlarm: Int = 0,
    //温度报警状态
    val tempAlarm: Int = 0,
    //盗警报警状态
    val theftAlarm: Int = 0,
    //电压报警状态
    val voltAlarm: Int = 0
) {
    /**
     * Infix or binds tighter than !=, so the codes are ORed first; 0 or 2 gives 2, making this
     * true.
     */
    val hasError: Boolean
        get() = positionAlarm or eleAlarm or speedAlarm or
                tempAlarm or theftAlarm or voltAlarm != 0
}
