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

    companion object {
        private const val DEFAULT_WIDTH = 1000

        /**
         * The size comes from the url's positive width and height query values; an url without
         * them gets a width of 1000 and the height that defaultHeightScale gives.
         */
        fun from(url: String, defaultHeightScale: Float): SizedImage {
            val query = url.substringAfter('?', "").split('&')
                .associate { it.substringBefore('=') to it.substringAfter('=', "") }
            val width = query["width"]?.toIntOrNull()?.takeIf { it > 0 }
            val height = query["height"]?.toIntOrNull()?.takeIf { it > 0 }
            return if (width != null && height != null) SizedImage(width, height, url)
            else SizedImage(DEFAULT_WIDTH, (DEFAULT_WIDTH * defaultHeightScale).toInt(), url)
        }
    }
}
