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
    val usableTimeEndAt: Long,
    // A fixed-amount coupon by default; a discount coupon gives its rate times ten
    // (85 shows as 8.5) and the most it takes off.
    val category: CouponCategory = CouponCategory.MaxOut,
    val discount: Int = 0,
    val maxDisAmount: Long = 0L,
    // Why the coupon cannot be used for the current order, when it cannot.
    val disabledExplain: String? = null
) : Selectable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; a copy() starts
     * unselected.
     */
    override var isSelected: Boolean = false
}
