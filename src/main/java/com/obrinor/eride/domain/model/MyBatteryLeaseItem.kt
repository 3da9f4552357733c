/*
 * Describes one battery lease decoded by Moshi; the battery code and the due, install and cancel
 * times may be null.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class MyBatteryLeaseItem(
    val id: Long,
    val status: BatteryLeaseStatus,
    @Json(name = "contractNo") val leaseNo: String,
    @Json(name = "batteryVoltage") val voltage: Int,
    @Json(name = "batteryCapacity") val capacity: Int,
    @Json(name = "batteryNo") val batteryCode: String?,
    val createTime: String,
    @Json(name = "expireTime") val dueTime: String?,
    val installTime: String?,
    @Json(name = "cancelTime") val throwLeaseTime: String?
) {
    /**
     * Worked out once from status when built; as a body property it stays out of equals, hashCode,
     * copy and toString.
     */
    val isThrowLease: Boolean = status == BatteryLeaseStatus.ThrowLease
}
