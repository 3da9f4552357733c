/*
 * Holds one lease order row decoded by Moshi, with @Json renaming server fields such as outOrderNo
 * and rentalAmount to the app's own names.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class LeaseOrderListItem(
    val id: Long,
    @Json(name = "outOrderNo")
    val orderNo: String,
    @Json(name = "orderStatusCode")
    val status: LeaseOrderStatus,
    @Json(name = "productName")
    val carName: String,
    val imageUrl: String?,
    @Json(name = "rentalTime")
    val leaseTime: String,
    @Json(name = "amount")
    val dueAmount: Long,
    @Json(name = "rentalAmount")
    val leaseAmount: Long,
    @Json(name = "depositAmount")
    val pledgeAmount: Long,
    @Json(name = "projectType")
    val leaseType: LeaseType,
    val payAmount: Long,
    @Json(name = "rentalDays")
    val tenancyTerm: Int,
    @Json(name = "orderStatus")
    private val innerStatus: DictModel,
) {
    /**
     * Set once at construction from the private orderStatus dictionary, so callers get only its
     * desc text while status holds the typed state.
     */
    val statusName: String = innerStatus.desc
}
