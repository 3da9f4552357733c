/*
 * Payment channels keyed by a numeric code.
 */
package com.obrinor.eride.domain.typemodel

/**
 * 支付通道
 */
enum class PayChannel(val code: Int) {
    /**
     * 微信
     */
    WX(1),
    /**
     * 支付宝
     */
    ALI(2);

    companion object {
        /**
         * The first() call throws for any code other than 1 or 2.
         */
        fun codeOf(code: Int): PayChannel = entries.first { it.code == code }
    }
}
