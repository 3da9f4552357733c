package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class SizedImage(
    val width: Int,
    val height: Int,
    @Json(name = "imageUrl")
    val url: String?
) {
    /**
     * Height per unit of width, e.g. 300×600 gives 2.0; zero width yields Infinity or NaN.
     */
    val heightScale: Double
        get() = height.toDouble() / width.toDouble()
}
