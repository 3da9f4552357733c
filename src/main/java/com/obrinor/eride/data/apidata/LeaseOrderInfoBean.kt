/*
 * Carries one lease order as a single record. Its status is held twice, as a LeaseOrderStatus code
 * and as an OrderStatusBean. It also holds the charged, rental, deposit and paid amounts, the
 * rental timing, optional overdue and damage figures, and its cancel rules.
 */
package com.obrinor.eride.data.apidata

import com.obrinor.eride.domain.model.LeaseOrderStatus

/**
 * As a data class, equality, hashCode and copy cover every field, including the cancel-rule list.
 */
data class LeaseOrderInfoBean(
    val id: Long,
    val outOrderNo: String,
    val orderStatusCode: LeaseOrderStatus,
    val orderStatus: OrderStatusBean,
    val productName: String,// 车型
    val imageUrl: String?,
    val amount: Long,
    val rentalAmount: Long,// 租金(分)
    val depositAmount: Long,// 抵押金(分)
    val fundAmount: Long,  // 预备金额(分)
    val rentcarTimeStr: String, // 租车时间
    val rentalDuration: Int,// 预计租车天数
    val timeout: Long?,// 开始超时时间
    val refundStr: String?, //退款描述
    val rentalTimestamp: Long,
    val payAmount: Long,//已付资金
    val overdueDays: Int?,//逾期天数
    val overdueDaysNew: String?,//逾期天数
    val overdueRuleString: String?,//逾期计费说明
    val overdueAmount: Long?,//逾期费用
    val damageAmount: Long?,//损坏费用
    val overdueCharging: Long?,//应退逾期费用
    val rentcarRules: List<LeaseCancelRuleBean>,
)
