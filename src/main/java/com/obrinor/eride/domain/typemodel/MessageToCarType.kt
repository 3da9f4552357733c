package com.obrinor.eride.domain.typemodel

/**
 * 对车下发命令类型
 */
enum class MessageToCarType(val type: Int) {
    /**
     * Send type, not ordinal: codes are not sequential (1, 4, 2, 21).
     */
    CHECK_CAR(1), //检查
    TURN_ON(4),   //开启
    TURN_OFF(2),  //熄火
    LOOKING_CAR(21) //寻车
}
