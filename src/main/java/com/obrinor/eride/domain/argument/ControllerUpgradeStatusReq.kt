package com.obrinor.eride.domain.argument

/**
 * open is the requested boolean setting for the device identified by imei.
 */
data class ControllerUpgradeStatusReq(
    val imei: String,
    val open: Boolean
)
