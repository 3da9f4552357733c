/*
 * Moshi-parsed renewal rule holding its description lines.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SmartServiceRenewRule(
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val content: List<String>
) {
    /**
     * Joined once at construction, so ["a","b"] becomes "a\nb".
     */
    val contentText: String = content.joinToString("\n")
}
