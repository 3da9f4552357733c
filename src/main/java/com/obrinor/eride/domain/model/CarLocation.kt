/*
 * Car GPS position read from the xloc and yloc JSON fields, with an address that can be filled in
 * after creation.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CarLocation(val time: Long?, @Json(name = "xloc") override val latitude: Double, @Json(name = "yloc") override val longitude: Double,
    /**
     * 车辆位置的地址，可在创建后填入
     * */
    var carLocationAddress: String? = null, ) : GPSLocation {
    /**
     * A null time is reported as 0.
     */
    override val locationTime: Long = time ?: 0
    override val address: String
        get() = carLocationAddress ?: ""
}
