/*
 * Holds one order's full details as Moshi maps them, with the JSON key orderDetailItem filling
 * skuList, and exposes the shared fields through StatefulOrder. Its only derived value,
 * shareableProduct, builds a sharing summary from the sku list.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * pickupCode is the only mutable field; it defaults to null and can be assigned after
 * construction.
 */
data class OrderDetail(
    val id: Long,
    override val mainId: Long,
    override val mainAmount: Long,
    val orderNo: String,
    val orderTime: String,
    val payTime: String?,
    val finalPaymentTime: String?,
    val deliveryTime: String?,
    val latestDeliveryTime: String,
    val finishTime: String?,
    val pickupTime: String?,
    val orderAmount: Long,
    val disAmount: Long,
    val refundAmount: Long,
    val payAmount: Long,
    val expressFee: Long,
    val refundableExpressFee: Long,
    val pickupStore: StoreListItem?,
    override val pickWay: PickWay,
    val logisticsStatus: String?,
    val logisticsNo: String?,
    val logisticsTime: Long?,
    val logisticsStatusContent: String?,
    val recName: String,
    val recPhone: String,
    val recAddress: String?,
    @Json(name = "orderDetailItem") override val skuList: List<OrderSkuItem>,
    override val orderStatus: OrderStatus,
    override val orderStatusName: String,
    override val isPreSell: Boolean,
    override val isOptional: Boolean,
    override val depositAmount: Long,
    override val depositDeduction: Long,
    override val canPayBalance: Boolean,
    override val orderTimeAt: Long,
    override val overDuration: Long,
    override val usePointsCount: Long,
    var pickupCode: PickupCode? = null
) : StatefulOrder {

    override val shareableProduct: ShareableProduct?
        get() {
            // Orders where isOptional is false have nothing to share.
            if (!isOptional)
                return null
            // The first sku with isCar supplies the image and name; with no such sku, nothing is
            // shared.
            val car = skuList.firstOrNull { it.isCar } ?: return null
            // The car's showText values are joined with " | ", then each non-car sku name is
            // appended after " | "; showTexts A and B plus one accessory C give "A | B | C".
            return ShareableProductImpl(
                imageUrl = car.productImage,
                productName = car.name,
                desc = car.skuDataList.joinToString(" | ") { it.showText } +
                        skuList.filter { !it.isCar }
                            .joinToString(separator = "") { " | " + it.name }
            )
        }
}
