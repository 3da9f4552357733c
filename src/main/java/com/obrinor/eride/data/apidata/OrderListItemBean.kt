/*
 * Describes one entry of an order list, nesting its product lines and its status in the sibling
 * beans.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.PickWay

/**
 * The record time is kept both as text and as a Long, and both deposit fields are nullable.
 */
data class OrderListItemBean(
    val id: Long,
    val orderMainId: Long,
    val orderMainAmount: Long,
    val orderDetailItem: List<OrderDetailSkuItemBean>,
    val orderType: Int,
    val activeType: Int,
    val deposit: Long?,
    val swellDeposit: Long?,
    val paySwellable: Boolean,
    val orderNo: String,
    val orderStatus: OrderStatusBean,
    val pickWay: PickWay,

    val recordTime: String,
    val recordTimeLong: Long,
    val payOverTime: Long
)
