/*
 * Groups the footer, middle and floating ad slots; any slot may be null.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class AdvertisingData(
    @Json(name = "footPop")
    val footAdv: Advertising?,
    @Json(name = "middlePop")
    val middleAdv: Advertising?,
    @Json(name = "floatPop")
    val floatAdv: Advertising? = null
)
