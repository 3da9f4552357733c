/*
 * Request for creating an optional order, serialized by Moshi under its JSON keys. Only isPreSell
 * is required, and the other var fields default to null so they can be set afterwards.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CreateOptionalOrderReq(
    @Json(name = "haveDJin")
    val isPreSell: Boolean,
    // 站点ID
    @Json(name = "orgId")
    var storeId: Long? = null,
    // 收货人姓名
    @Json(name = "receiveName")
    var buyerName: String? = null,
    // 收货人电话
    @Json(name = "receivePhone")
    var buyerMobile: String? = null,
    // 支付/抵扣的优惠券Id，没有，传null 即可
    @Json(name = "couponsIds")
    var couponsIds: List<Long>? = null,
    // 抵扣积分数
    @Json(name = "costIntegral")
    var points: Long? = null
)
