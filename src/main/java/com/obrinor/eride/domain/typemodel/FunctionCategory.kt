/*
 * Function categories keyed by a numeric code, with lookup that never returns null.
 */
package com.obrinor.eride.domain.typemodel

/**
 * 功能类型
 */
enum class FunctionCategory(val code: Int) {
    /**
     * 免费功能
     */
    FREE(0),
    /**
     * 智能服务
     */
    SMART_SERVICE(1),
    /**
     * 付费服务
     */
    PAYMENT(2),
    ;

    companion object {
        /**
         * Any unmatched code, such as 5, falls back to FREE.
         */
        fun codeOf(code: Int) = values().find { it.code == code }
            ?: FREE
    }
}
