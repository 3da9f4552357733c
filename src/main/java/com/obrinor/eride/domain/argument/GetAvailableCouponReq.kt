/*
 * Sends SKU pieces plus a mutable storeId, which Moshi names orgId in JSON.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class GetAvailableCouponReq(
    val skuList: List<SkuIdPieceModel>,
    @Json(name = "orgId")
    var storeId: Long? = null
)
