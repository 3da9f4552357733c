/*
 * Holds one product line of an order as plain values: ids tying it to its order, product and SKU,
 * display text and images, and the line's refund state.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.RefundStatus
import com.obrinor.eride.domain.model.Specification

/**
 * Generated equality and copy cover every property, and integralTransRatio defaults to 0, so a
 * caller may leave it out when building an item.
 */
data class OrderDetailSkuItemBean(
    val id: Long,
    val isEbick: Boolean,
    val skuId: Long,
    val orderId: Long,
    val productId: Long,
    val amount: Long,
    val brandName: String,
    val piece: Int,
    val option: Boolean,
    val productName: String,
    val skuImgUrl: String,
    val productImage: String?,
    val skuPropertyNames: String,
    val maxAmount: Long?,
    val refundStatus: RefundStatus?,
    val refundPiece: Int,
    val skuDatas: List<Specification>,
    val integralTransRatio: Int = 0
)
