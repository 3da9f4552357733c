/*
 * Holds one vehicle property value decoded by Moshi, with sort defaulting to id and mutable
 * selection and enable state kept outside the constructor.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

/**
 * 车辆规格
 */
data class Specification(
    @Json(name = "propertyValue") val id: Long,
    @Json(name = "propertyLabel") override val showText: String,
    @Json(name = "propertyId") val groupId: Long,
    @Json(name = "propertyName") val groupName: String,
    @Json(name = "sortTime") val sort: Long = id
): DisableTagModel {
    override var isSelected = false
    override val showMarker: Boolean = false
    override var isEnable: Boolean = true

    /**
     * Equality and hashCode use only id, so entries with the same id but different labels or
     * groups collapse into one in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Specification && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
