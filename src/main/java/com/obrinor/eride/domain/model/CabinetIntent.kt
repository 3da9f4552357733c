/*
 * Cabinet action with a numeric code matching the string in its @Json name.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

sealed class CabinetIntent(val code:Int) {
    // 换电
    @Json(name = "3")
    object Replace : CabinetIntent(3)

    // 还电
    @Json(name = "2")
    object Return : CabinetIntent(2)
}
