/*
 * Describes one SKU of an order, with refund state; piece is inherited from CanPickSkuInfo.
 */
package com.obrinor.eride.domain.model

interface OrderSkuInfo : CanPickSkuInfo {
    val id: Long
    val orderId: Long
    val commodityId: Long
    val refundStatus: RefundStatus?
    val maxRefundableAmount: Long
    val isOptional: Boolean
    val skuDataList: List<Specification>
    val productImage: String?
    val refundedPiece: Int
    /**
     * piece 5 with 2 refunded gives 3.
     */
    val refundablePiece: Int
        get() = piece - refundedPiece
}
