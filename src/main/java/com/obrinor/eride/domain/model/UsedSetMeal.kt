/*
 * Records a package use by id, with the balance before and after it as Ints.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class UsedSetMeal(
    val id: Long,
    @Json(name = "beforeMealResidue")
    val beforeBalance: Int,
    @Json(name = "afterMealResidue")
    val afterBalance: Int
)
