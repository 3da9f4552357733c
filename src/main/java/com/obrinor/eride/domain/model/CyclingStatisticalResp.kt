/*
 * Cycling statistics decoded by Moshi; the history list arrives under the "detail" key.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class CyclingStatisticalResp constructor(
    val activateDays: String? = null,
    val mileage: Int? = null,
    @Json(name = "detail") val mileageHistory: List<MileageData>? = null
) {
    /**
     * True only when all three fields are missing, with an empty history counting as missing.
     */
    val isEmpty: Boolean
        get() = activateDays == null && mileage == null && mileageHistory.isNullOrEmpty()

    /**
     * Null or empty history yields 100.
     */
    val mileageHistoryMax: Int
        get() = this.mileageHistory?.maxOfOrNull { it.mileage } ?: 100
}
