/*
 * Enumerates light modes, each with a numeric code and a default colour.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

enum class LightMode(val code: Int, val defColor: Int) {
    @Json(name = "1")
    White(1, 0xFF),
    @Json(name = "2")
    SingleAlways(2, 0x95B600),
    @Json(name = "3")
    SingleBreath(3, 0x95B600),
    @Json(name = "4")
    ColoursBreath(4, 0),
    @Json(name = "5")
    Waterfall(5, 0),
    ;
}
