/*
 * Describes an order of goods whose status colour and status label are derived. An overtime flag
 * overrides whatever status is stored, and a few combinations of presale, pickup way and status
 * get their own label.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.PayChannel

interface CommodityOrder : StatefulOrder, ShareableProductProvider {

    override val statusNameColor: String
        get() {
            // Overtime wins over the stored status, so an overtime NEW order still shows
            // OVERTIME's colour.
            val status = if (isOverTime) OrderStatus.OVERTIME else orderStatus
            return status.color
        }

    /**
     * Checks run in order: overtime first, then a presale NEW order awaiting its deposit, then a
     * self-pickup NOT_RECEIVE order awaiting pickup. Anything else falls back to orderStatusName.
     */
    val realOrderStatusName: String
        get() = if (isOverTime) {
            "已取消"
        } else if (isPreSell && orderStatus == OrderStatus.NEW) {
            "待支付定金"
        } else if (orderStatus == OrderStatus.NOT_RECEIVE && pickWay == PickWay.SELF) {
            "待提货"
        } else orderStatusName

    override val skuList: List<OrderSkuItem>
    val supportPayChannels: List<PayChannel>
    override val canPayBalance: Boolean
    override val isOptional: Boolean
    override val isPreSell: Boolean
    override val depositAmount: Long
    override val depositDeduction: Long
    override val mainId: Long
    override val pickWay: PickWay
}
