/*
 * Maps a JSON entry giving one parts group's image URL and price.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CarPartImage(
    @Json(name = "propertyId") val partsGroupId: Long,
    val price: Long,
    @Json(name = "imgUrl") val imageUrl: String
) : Serializable
