/*
 * Describes one selectable part value that Moshi parses from JSON, linked to its group by groupId;
 * it may have no image.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CarParts(
    @Json(name = "propertyParamId") val id: Long,
    @Json(name = "propertyId") val groupId: Long,
    @Json(name = "propertyValue") val name: String,
    @Json(name = "imgUrl") val imageUrl: String?,
    @Json(name = "selected") override var isSelected: Boolean
) : Selectable, TempSelectable, Serializable {
    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    override var isSelectedTemp: Boolean = false
}
