package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * JSON keys problemdes and remark map to desc and operation; both may be null.
 */
data class HelperCenterQAItem(
    val title: String,
    @Json(name = "problemdes") val desc: String?,
    @Json(name = "remark") val operation: String?,
    val solution: String
) :Text {
    override val showText get() = title
}
