/*
 * Buys a service package for an imei, and forceBuy defaults to false.
 */
package com.obrinor.eride.domain.argument

data class CreateSmartServiceOrderReq(
    val imei: String,
    val packageId: Long,
    val amount: Long,
    var forceBuy: Boolean = false
)
