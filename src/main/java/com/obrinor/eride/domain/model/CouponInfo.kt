package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.CouponStatus
import com.squareup.moshi.Json

data class CouponInfo(
    @Json(name = "couponId")
    val id: Long,
    @Json(name = "state")
    val status: CouponStatus?,
    val amount: Long,
    @Json(name = "forCondition")
    val condition: Long,
    @Json(name = "name")
    val usableRange: String,
    @Json(name = "startTime")
    val usableTimeStart: String,
    @Json(name = "endTime")
    val usableTimeEnd: String,
    @Json(name = "timeStamp")
    val usableTimeEndAt: Long
) : Selectable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; a copy() starts
     * unselected.
     */
    override var isSelected: Boolean = false
}
