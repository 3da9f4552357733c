/*
 * Gender values, each pairing a one-letter code with display text taken from R.string; Moshi reads
 * and writes them as "M", "W" or "N".
 */
package com.obrinor.eride.domain.typemodel

import com.obrinor.eride.domain.croe.language.R
import com.obrinor.eride.domain.model.Text
import com.squareup.moshi.Json

/**
 * 性别类型
 */
enum class Gander(val code: String, override val showText: String) : Text {
    @Json(name = "M")
    MEN("M", R.string.men),
    @Json(name = "W")
    WOMEN("W", R.string.women),
    @Json(name = "N")
    UNKNOWN("N", R.string.unknown),
}
