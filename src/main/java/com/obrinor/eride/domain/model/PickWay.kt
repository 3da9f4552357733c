/*
 * Pickup way that Moshi decodes from the JSON strings "1" or "2", each carrying the same number as
 * its code.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class PickWay(val code: Int) {
    /**
     * 配送
     */
    @Json(name = "1")
    DELIVER(1),

    /**
     * 自提
     */
    @Json(name = "2")
    SELF(2);

    companion object {
        /**
         * Searches values() in order; an unknown code such as 3 throws NullPointerException rather
         * than returning null.
         */
        fun codeOf(code: Int) =
                values().find { it.code == code }
                        ?: throw NullPointerException("The pickWay not found!")
    }
}
