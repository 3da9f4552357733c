/*
 * Holds one lease order's details as an immutable value: status, amounts, lease terms, store,
 * cancel and overdue rules, and optional deduction, damage and relet data.
 */
package com.obrinor.eride.domain.model

/**
 * As a data class, equality and copy cover every field; only the last four fields may be null.
 */
data class LeaseOrderDetail(
    val id: Long,
    val orderNo: String,
    val status: LeaseOrderStatus,
    val statusName: String,
    val carName: String,
    val imageUrl: String,
    val dueAmount: Long,
    val leaseAmount: Long,
    val pledgeAmount: Long,
    val payAmount: Long,
    val payPledgeAmount: Long,
    val refundTip: String,
    val leaseType: LeaseType,
    val tenancyNum: Int,
    val overdueDays: String,
    val leasePrice: Long,
    val leaseTimeSpace: String,
    val timeOutAt: Long,
    val storeInfo: StoreInfo,
    val cancelRule: List<StringKVPair>,
    val overdueRule: List<StringKVPair>,
    val deductionDetail: DeductionDetail?,
    val damageDetail: DamageDetail?,
    val reletInfo: List<ReletInfo>?,
    val adequate: List<String>?,
)
