/*
 * Describes one car version option that Moshi parses from JSON, with its price, image, selling
 * points and selection state.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CarOptionalVersion(
    @Json(name = "propertyParamId") val id: Long,
    @Json(name = "versonName") val versionName: String,
    @Json(name = "lowPrice") val price: Long,
    val imageUrl: String,
    @Json(name = "fertureItems") val sellingPoints: List<String>,
    @Json(name = "selected") override var isSelected: Boolean
) : Selectable, TempSelectable, Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts false.
     */
    override var isSelectedTemp: Boolean = false
}
