/*
 * A fixed set of remote vehicle control commands that implement ControlCommand. Each one pairs a
 * command string with its own numeric code, and neither value is derived from the other.
 */
package com.obrinor.eride.domain.typemodel

/**
 * @describe 车辆远程控制命令
 */
enum class CarControlCommand(override val command: String, override val code: Int) : ControlCommand {
    TURN_ON("4", 8), //开
    TURN_OFF("2", 9), //关
    REBOOT("6", 13), //重启
    CUSHION_OPEN("15", 11), //开启坐垫
    LOOKING_CAR("21", 12), //寻车
    REMOTE_PAIR("70", 18), //开启APP解锁模式
    NFC_PAIR("73", 21), //开启NFC配对
    FREEZE("95", 63), //车辆冻结
    UNFREEZE("96", 64), //车辆解冻
}
