package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**
 * 车控指令
 */
enum class CarOperationAction(val action: String) {
    /**
     * 检查车况
     */
    CHECK_CAR("1"),
    /**
     * 启动车辆
     */
    TURN_ON("4"),
    /**
     * 关闭车辆
     */
    TURN_OFF("2"),
    /**
     * 重启车辆
     */
    REBOOT("6"),
    /**
     * 弹坐包
     */
    CUSHION_OPEN("15"),
    /**
     * 开尾箱
     */
    @Json(name = "20")
    UNLOCK_TRUNK("20"),
    /**
     * 寻车
     */
    LOOKING_CAR("21"),
    /**
     * 轻触解锁
     */
    TAP_UNLOCK("52"),
    /**
     * 远程添加
     */
    @Json(name = "70")
    REMOTE_PAIR("70"),
    /**
     * 近场添加
     */
    @Json(name = "73")
    NFC_PAIR("73"),
    /**
     * 车辆冻结
     */
    FREEZE("95"),
    /**
     * 车辆解冻
     */
    UNFREEZE("96"),
}
