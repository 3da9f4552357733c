/*
 * Gathers an order's sku list and store id. Pickup, remark, coupon and points stay null unless
 * set, and these fields are var so they can be filled later. Moshi renames the annotated fields,
 * for example storeId is sent as orgId.
 */
package com.obrinor.eride.domain.argument

import com.squareup.moshi.Json

data class CreateOrderReq(
    @Json(name = "detailItems")
    val skuList: List<OrderSkuReq>,
    @Json(name = "orgId")
    var storeId: Long?,
    @Json(name = "pickAddrId")
    var addressId: Long? = null,
    var pickupTime: Long? = null,
    @Json(name = "consumerRemarks")
    var remark: String? = null,
    @Json(name = "consumerCouponId")
    var couponId: Long? = null,
    @Json(name = "costIntegral")
    var points: Long? = null
)
