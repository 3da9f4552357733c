/*
 * A product entry for a car option list, mapped from JSON with renamed fields.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CarOptionalListItem(val productId: Long, val productName: String, @Json(name = "des") val productDesc: String, @Json(name = "imgUrl") val imageUrl: String?)
