/*
 * Requests cycling statistics of the given type for one imei.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.typemodel.CyclingStatisticalType

data class CyclingStatisticalReq(
    val imei: String,
    val type: CyclingStatisticalType
)
