/*
 * Holds one virtual-product order decoded by Moshi, where each @Json name maps a server key onto a
 * StatefulOrder member or a local field. Amounts and points are Long values, and times come as
 * display strings plus an orderTimeAt timestamp.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * hasAutoRenew is nullable and has a default, so a missing autoPay key gives false while an
 * explicit null stays null.
 */
data class VirtualOrderItem(
    val id: Long,
    val productName: String,
    @Json(name = "anotherName") val specification: String?,
    @Json(name = "orderType") val type: VirtualType,
    @Json(name = "amount") override val mainAmount: Long,
    @Json(name = "createTimeStamp") override val orderTimeAt: Long,
    @Json(name = "createTime") val orderTime: String,
    @Json(name = "orderStatusT") override val orderStatusName: String,
    @Json(name = "orderStatusCode") override val orderStatus: OrderStatus,
    val payOverTime: Long?,
    val orderNo: String,
    val payTime: String?,
    val finishTime: String?,
    @Json(name = "supportedRefund") val canRefund: Boolean,
    val refundAmount: Long?,
    val payAmount: Long,
    @Json(name = "discountAmount") val disAmount: Long,
    @Json(name = "payIntegral") override val usePointsCount: Long,
    @Json(name = "autoPay") val hasAutoRenew: Boolean? = false
) : StatefulOrder {
    // Payment timeout in milliseconds; payOverTime is in seconds, 1800 when absent.
    override val overDuration: Long = (payOverTime ?: 1800L) * 1000

    // A virtual product has no deposit, parts, pick-up or share card, and is paid in full.
    override val mainId: Long get() = id
    override val depositAmount: Long get() = 0L
    override val depositDeduction: Long get() = 0L
    override val isOptional: Boolean get() = false
    override val canPayBalance: Boolean get() = false
    override val isPreSell: Boolean get() = false
    override val skuList: List<OrderSkuItem> get() = emptyList()
    override val pickWay: PickWay get() = PickWay.DELIVER
    override val shareableProduct: ShareableProduct? get() = null
}
