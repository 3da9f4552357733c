/*
 * Pages through electric quantity history for an imei, with 20 per page by default.
 */
package com.obrinor.eride.domain.argument

data class ElectricQuantityHistoryReq(
    val imei: String,
    val page: Int,
    val size: Int = 20
)
