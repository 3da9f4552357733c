package com.obrinor.eride.core.badge

/**
 * 角标处理类接口
 */
interface BadgeHandler {
    /**
     * 设置角标
     * @param number Int 消息角标数字
     */
    fun setBadgeNumber(number: Int)
}
