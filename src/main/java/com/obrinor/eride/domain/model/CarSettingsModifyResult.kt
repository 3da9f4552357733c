package com.obrinor.eride.domain.model

/**
 * 车辆设置修改结果
 */
data class CarSettingsModifyResult(
    val message: String,
    val settings: List<SettingsItem>
)
