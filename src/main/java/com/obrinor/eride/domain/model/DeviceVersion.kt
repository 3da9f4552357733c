/*
 * Upgrade status parsed by Moshi; updateScheduledTime writes the two mutable fields that
 * timeUpgradeAt reads to decide whether a scheduled time applies.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

import java.io.Serializable

data class DeviceVersion(
    @Json(name = "autoSwitch")
    val isAutoUpgrade: Boolean?,
    val currentVersion: String?,
    val haveNewVersion: Boolean,
    val label: String,
    val title: String,
    val upgradeContent: String?,
    @Json(name = "upgradeVersion")
    val targetVersion: String?,
    val supportTimeUpgrade: Boolean,
    val needShowAgreement: Boolean,
    val firmwareInfo: FirmwareInfo?,
    var nowUpdate: Boolean?,
    var scheduledUpgradeTime: Long?
) : Serializable {

    /**
     * A non-null time marks a scheduled upgrade; null clears both fields, so no schedule is
     * reported.
     */
    fun updateScheduledTime(time: Long?) {
        if (time != null){
            nowUpdate = false
            scheduledUpgradeTime = time
        } else {
            nowUpdate = null
            scheduledUpgradeTime = null
        }
    }

    // Scheduled time only counts when the upgrade is not immediate and the time is plausible
    val timeUpgradeAt: Long?
        get() {
            val time = scheduledUpgradeTime
            // For example, a time of 500 yields null, while a larger time with nowUpdate set to
            // false is returned.
            if (nowUpdate == false && time != null && time > 1000000){
                return time
            }
            return null
        }
}
