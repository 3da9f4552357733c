/*
 * Mileage record parsed by Moshi that serves as a histogram entry, with mileage as its value.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull
import com.squareup.moshi.Json

data class MileageData(
    val avSpeed: String,
    val maxSpeed: String,
    @Json(name = "utime") val duration: String,
    @Json(name = "umileage") val mileage: Int,
    val date: String?,
    @Json(name = "xaxis") val xAxis: String = "",
) : HistogramData {

    /**
     * Nullable date passes through toNoNull to supply the label.
     */
    override val label get() = date.toNoNull()

    override val shortLabel get() = xAxis

    override val value get() = mileage
}
