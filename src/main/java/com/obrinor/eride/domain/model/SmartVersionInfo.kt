package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.toNoNull
import com.squareup.moshi.Json

import java.io.Serializable

/**
 * 智能版本信息
 * @property currentVersion 当前版本
 * @property targetVersion 目标版本
 * @property title 提示标题
 * @property label 提示文案
 * @property upgradeContent 版本升级说明
 * @property upgradeDesc 版本描述
 * @property haveNewVersion 是否有新版本
 * @property isAutoUpgrade 是否自动升级
 * @property nowUpdate 是否立即升级
 * @property scheduledUpgradeTime 预约定时升级时间
 * @property upgradeStatus 升级状态
 * @property needShowAgreement 是否需要显示定时升级协议
 * @property supportTimeUpgrade 是否支持定时升级
 */
data class SmartVersionInfo (
    @Json(name = "autoSwitch") val isAutoUpgrade: Boolean?,
    val currentVersion: String?,
    val haveNewVersion: Boolean,
    val label: String,
    val title: String,
    /** 为true表示当前是立即升级 */
    var nowUpdate: Boolean?,
    var scheduledUpgradeTime: Long?,
    val upgradeContent: String?,
    val upgradeDesc: String?,
    /** 项目中当前实际的升级状态 */
    var upgradeStatus: Int?,
    @Json(name = "upgradeVersion") val targetVersion: String?,
    val supportTimeUpgrade: Boolean,
    val needShowAgreement: Boolean,
    /** The firmware image of the target version, for an upgrade over Bluetooth. */
    val firmwareInfo: FirmwareInfo? = null,
): Serializable {

    /**
     * 配置预约升级时间，null表示取消
     */
    fun updateScheduledTime(time: Long?) {
        // A non-null time sets exactly the state timeUpgradeAt checks (nowUpdate false, status 0),
        // so the schedule becomes visible there whenever haveNewVersion is true.
        if (time != null) {
            nowUpdate = false
            upgradeStatus = 0
            scheduledUpgradeTime = time
        } else {
            // Cancelling clears all three fields, so timeUpgradeAt returns null and hasUpgrading
            // becomes false.
            nowUpdate = null
            upgradeStatus = null
            scheduledUpgradeTime = null
        }
    }

    /**
     * 剩余有效的预约定时升级时间
     */
    val timeUpgradeAt get() = if (haveNewVersion && nowUpdate == false && upgradeStatus.toNoNull() == 0) {
        scheduledUpgradeTime.takeIf {
            // A time of 1000000 or less, such as 0, yields null.
            it != null && it > 1000000 // 排除无效的时间值
        }
    } else {
        null
    }

    /**
     * 是否需要显示正在升级View
     */
    val hasUpgrading
        get() = upgradeStatus != null &&
                isIn(upgradeStatus!!, 1, 2, 3, 4)

}
