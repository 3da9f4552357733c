package com.obrinor.eride.domain.argument

/**
 * The server value is code, not the name: UNCONFIRMED sends TOREC.
 */
enum class OrderType(val code: String) {
    ALL(""),
    NEW("NEW"), // 待派单
    UNCONFIRMED("TOREC"), // 待接单
    DONE("COMPLETE"),//已完成
    CANCELED("CANCEL")//已取消
}
