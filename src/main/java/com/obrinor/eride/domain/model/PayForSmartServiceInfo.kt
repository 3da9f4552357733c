package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * 增值服务金额详情
 */
data class PayForSmartServiceInfo(
    val id: Long,
    /**
     * 优惠金额
     */
    @Json(name = "disamount")
    val disAmount: Long,
    /**
     * 商品价格
     */
    val amount: Long,
    /**
     * 服务类型
     */
    val type: Int,
    /**
     * 服务周期
     */
    val number: Int
) : Serializable
