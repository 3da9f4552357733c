/*
 * One option group with its id, name and parts read via Moshi; the selection flag sits outside the
 * constructor, so equals ignores it.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CarOptionalGroup(
    @Json(name = "propertyId") val id: Long,
    @Json(name = "propertyName") val name: String,
    @Json(name = "valueItems") val partsList: List<CarParts>
): Selectable, Serializable{
    override var isSelected: Boolean = false
}
