/*
 * Pre-order details that can be shared; the derived properties turn the percentage ratio into
 * support points and build the share description.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.argument.SkuIdPieceModel
import com.obrinor.eride.domain.multiply

/**
 * 预订单详情。
 */
data class OptionalPreOrderInfo(
    val isPreSell: Boolean,
    val depositAmount: Long,
    val depositDeduction: Long,
    val totalAmount: Long,
    val latestDeliveryTime: String,

    override val productName: String,
    val selectedParts: List<StringKVPair>,
    override val imageUrl: String?,
    val skuImage: String,
    val skuList: List<SkuIdPieceModel>,
    val supportPointsRatio: Int
) : ShareableProduct {

    /**
     * The ratio is a whole percentage, so 5 becomes 0.05.
     */
    val supportPointsPercent get() = supportPointsRatio / 100.0

    /**
     * Points scale totalAmount by that fraction via multiply, then toLong drops any fractional
     * part.
     */
    val supportPointsCount get() = totalAmount.multiply(supportPointsPercent).toLong()

    val supportPointsDiscount get() = supportPointsCount > 0

    /**
     * The share description is the selected part keys joined by " | ".
     */
    override val desc get() = selectedParts.joinToString(" | ") { it.key }
}
