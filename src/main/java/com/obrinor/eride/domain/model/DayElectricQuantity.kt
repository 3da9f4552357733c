/*
 * One day's power reading shown as a histogram entry: the date is its label, xaxis its short label
 * and power its value.
 */
package com.obrinor.eride.domain.model

import com.squareup.moshi.Json

data class DayElectricQuantity constructor(
    @Json(name = "xaxis") val xAxis: String,
    val date: String,
    @Json(name = "upower") val power: Int
) : HistogramData {
    override val label: String
        get() = date

    override val shortLabel: String
        get() = xAxis

    override val value: Int
        get() = power
}
