/*
 * Gson-mapped vehicle location report as a GPSLocation; keys xloc and yloc fill latitude and
 * longitude.
 */
package com.obrinor.eride.domain.model

import com.google.gson.annotations.SerializedName

/**
 * @description 实时定位数据:  车辆上报位置数据
 */
data class GPSResultDto(
    // 设备IMEI
    val imei: String,
    // 定位时间戳
    @SerializedName("datetimestramp")
    override val locationTime: Long,
    // 方向
    val direction: Int,
    // 车辆上报位置序号
    @SerializedName("num")
    val moonNum: Int,
    // 车辆瞬时速度
    val speed: Int,
    @SerializedName("xloc")
    override val latitude: Double,
    @SerializedName("yloc")
    override val longitude: Double,

) : GPSLocation {

    /**
     * Reports carry no address, so it is always empty.
     */
    override val address: String
        get() = ""

    companion object {
        /**
         * Built once on first access, all numbers zero and imei empty.
         */
        val emptyInstance : GPSResultDto by lazy {
            GPSResultDto("", 0, 0, 0, 0, 0.0, 0.0)
        }
    }
}
