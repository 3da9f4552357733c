package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * JSON keys problemdes and remark map to desc and operation; both may be null. The car's help
 * centre numbers its items by sort and answers each with askList, showing the QR-code footer
 * when showQRCode is set.
 */
data class HelperCenterQAItem(
    val title: String,
    @Json(name = "problemdes") val desc: String?,
    @Json(name = "remark") val operation: String?,
    val solution: String,
    val sort: Int = 0,
    val askList: List<HelperCenterAsk> = emptyList(),
    val showQRCode: Boolean = false
) :Text {
    override val showText get() = title
}
