/*
 * Vehicle record deserialized by Moshi, with @Json names mapping the server's keys onto ICar
 * properties. The two nullable timestamps stay private and are exposed only through the non-null
 * smart-service getters.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull
import com.squareup.moshi.Json

data class CarInfo(
        val id: Long,
        @Json(name = "ebickImage") override val imageUrl: String?,
        override val imei: String?,
        @Json(name = "anotherName") override val alias: String?,
        val brand: String,
        @Json(name = "vehicleModel") override val version: String,
        val vin: String,
        val motorCode: String,
        val controlCode: String,
        val batteryCode: String?,
        @Json(name = "type") override val ownerType: Int,
        @Json(name = "realNameStatus") val hasRealNamed: Boolean,
        @Json(name = "iccid") val iotId: String?,
        @Json(name = "msisdn") val iotCardNo: String?,
        @Json(name = "expiretimestramp") private val expireTime: Long?,
        @Json(name = "losttimestramp") private val lostTime: Long?
) : ICar {

    /**
     * Recomputed on every read from the nullable expiry field via toNoNull, so ICar sees a plain
     * Long.
     */
    override val smartServiceExpirationAt: Long get() = expireTime.toNoNull()

    override val smartServiceFinalAt: Long get() = lostTime.toNoNull()

}
