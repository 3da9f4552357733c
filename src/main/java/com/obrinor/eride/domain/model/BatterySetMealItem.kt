/*
 * Battery plan entry parsed from renamed JSON keys, which a list can mark as selected.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class BatterySetMealItem(
    val id: Long,
    @Json(name = "setMealName")
    val name: String,
    val totalQuantity: Int,
    val expectedMileage: Int?,
    @Json(name = "activePrice")
    val price: Long,
    @Json(name = "setMealDuration")
    val duration: Int,
) : Selectable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; a copy starts unselected.
     */
    override var isSelected: Boolean = false
}
