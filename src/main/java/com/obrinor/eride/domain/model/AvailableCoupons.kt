/*
 * Groups coupons parsed by Moshi into usable and unusable lists.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

import java.io.Serializable

data class AvailableCoupons(
    @Json(name = "availableList")
    val enabled: List<CouponInfo>,
    @Json(name = "noAvailableList")
    val disabled: List<CouponInfo>
) : Serializable {
    /**
     * True if either list has entries, even when no coupon is usable.
     */
    val hasCoupons
        get() = hasEnabled || disabled.isNotEmpty()
    val hasEnabled
        get() = enabled.isNotEmpty()
}
