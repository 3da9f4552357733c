/*
 * Holds one order's details as an immutable record with no logic of its own: Long amounts, times
 * as strings or Longs, nested beans for line items, status and an optional store. Nullable fields
 * mark values an order may lack, such as payment, refund and logistics data.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.PickWay

/**
 * As a data class it compares by field values and supports copy, and its PickWay field ties it to
 * the domain model.
 */
data class OrderDetailBean(
    val id: Long,
    val orderMainId: Long,
    val orderMainAmount: Long,
    val orderNo: String,
    val recordTime: String,
    val payTime: String?,
    val tailTime: String?,
    val deliveryTime: String?,
    val latestShipLong: Long?,
    val paySwellable: Boolean,
    val compTime: String?,
    val orderAmount: Long,
    val refundAmount: Long?,
    val disAmount: Long,
    val payAmount: Long,
    val freightAmount: Long,
    val refundableFreightAmount: Long,
    val orderDetailItem: List<OrderDetailSkuItemBean>,
    val orderType: Int,
    val activeType: Int,
    val deposit: Long?,
    val swellDeposit: Long?,
    val orderStatus: OrderStatusBean,
    val orgItem: StoreListItemBean?,
    val pickWay: PickWay,
    val pickupTime: String?,
    val recName: String,
    val recPhone: String,
    val recAddress: String?,
    val logisticsStatus: String?,
    val logisticsNo: String?,
    val logisticsTime: Long?,
    val logisticsStatusContent: String?,
    val recordTimeLong: Long,
    val payOverTime: Long,
    val payIntegral: Long?
)
