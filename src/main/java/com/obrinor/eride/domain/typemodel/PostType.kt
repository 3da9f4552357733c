/*
 * Post types keyed by a string code, with two lookups that differ on misses.
 */
package com.obrinor.eride.domain.typemodel

import com.squareup.moshi.Json

/**资讯类型*/
enum class PostType(val code: String) {

    /**通用*/
    @Json(name = "0")
    NORMAL("0"),

    /**资讯*/
    @Json(name = "1")
    NEWS("1"),

    /**即将接入第三资源*/
    FUTURE("9999");

    companion object {

        /**
         * Returns null for a null or unmatched code.
         */
        fun codeOfOrNull(code: String?) = values().firstOrNull { it.code == code }

        /**
         * An unmatched code, such as "5", falls back to FUTURE.
         */
        fun codeOf(code: String) =
            values().firstOrNull { it.code == code }
                ?: FUTURE
    }
}
