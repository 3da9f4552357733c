/*
 * Pairs a day count with a points count from the JSON key "score".
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SignDay(
    @Json(name = "score")
    val pointsCount: Int,
    val days: Int
)
