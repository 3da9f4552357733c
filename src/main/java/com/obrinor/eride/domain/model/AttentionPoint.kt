/*
 * Selectable tag read through Moshi, where JSON "name" fills showText and "selected" fills
 * isSelected; it never shows the leading marker.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class AttentionPoint(
    val code: String,
    @Json(name = "name")
    override val showText: String,
    @Json(name = "selected")
    override var isSelected: Boolean = false
) : TagModel {
    //用于扩展提示text最前一小圆点标记default-false
    override val showMarker: Boolean
        get() = false
}
