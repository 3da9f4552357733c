/*
 * Carries a device IMEI, an immediate-upgrade flag and a scheduled upgrade time.
 */
package com.obrinor.eride.domain.argument

data class UpgradeReq(val imei: String, val nowUpdate: Boolean, val scheduledUpgradeTime: Long)
