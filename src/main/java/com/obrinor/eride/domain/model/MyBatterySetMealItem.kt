/*
 * Holds one battery package's total and remaining quantity, validity and days left;
 * expectedMileage may be absent.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class MyBatterySetMealItem(
    val id: Long,
    @Json(name = "setMealName") val name: String,
    @Json(name = "mealSum") val totalQuantity: Int,
    @Json(name = "mealResidue") val surplusQuantity: Int,
    @Json(name = "residueMileage") val expectedMileage: Int?,
    @Json(name = "effectiveDays") val validity: Int,
    @Json(name = "residueDays") val surplusValidity: Int,
    val status: Int
) {
    /**
     * True only when the raw status is 3; worked out once when built and left out of equals and
     * copy.
     */
    val isOverdue: Boolean = status == 3
}
