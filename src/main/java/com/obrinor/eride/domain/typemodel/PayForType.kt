/*
 * What a payment is for: a commodity, a smart service or a battery plan.
 */
package com.obrinor.eride.domain.typemodel

/**
 * 支付目标
 */
enum class PayForType {
    /**
     * 商品
     */
    COMMODITY,
    /**
     * 智能服务
     */
    SMART_SERVICE,
    BATTERY_SET_MEAL
}
