package com.obrinor.eride.domain.typemodel

/**
 * 设置分组类型
 */
enum class FunGroupType(val type: Int) {
    /**
     * 车辆设置
     */
    CAR_SETTINGS(0),
    /**
     * 车辆报警设置
     */
    ALARM_SETTINGS(1),
}
