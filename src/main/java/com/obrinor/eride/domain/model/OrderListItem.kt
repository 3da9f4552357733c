/*
 * Holds one order's row in an order list and fills StatefulOrder with its amounts, status, deposit
 * and pick-up fields. Its one computed member builds a share card from the order's car SKU, so the
 * card depends on how skuList is ordered and flagged.
 */
package com.obrinor.eride.domain.model

data class OrderListItem(
    val id: Long,
    override val mainId: Long,
    override val mainAmount: Long,
    override val skuList: List<OrderSkuItem>,
    val orderNo: String,
    override val orderStatus: OrderStatus,
    override val orderStatusName: String,
    override val isPreSell: Boolean,
    override val isOptional: Boolean,
    override val depositAmount: Long,
    override val depositDeduction: Long,
    override val canPayBalance: Boolean,
    override val pickWay: PickWay,
    val orderTime: String,
    override val orderTimeAt: Long,
    override val overDuration: Long,
    override val usePointsCount: Long = 0L,
) : StatefulOrder {
    // Only optional orders are shareable; the car item supplies image and name,
    // its specs and the other item names form the subtitle.
    override val shareableProduct: ShareableProduct?
        get() =
            if (isOptional) {
                // Without a car SKU the result is null even for optional orders; car specs Red and
                // 18in plus a non-car item Mat give the subtitle "Red | 18in | Mat".
                skuList.firstOrNull { sku -> sku.isCar }?.let { car ->
                    ShareableProductImpl(
                        car.productImage,
                        car.name,
                        (car.skuDataList.map { it.showText } +
                            skuList.filterNot { sku -> sku.isCar }.map { it.name }).joinToString(" | "),
                    )
                }
            } else {
                null
            }
}
