/*
 * Formats a millisecond span as zero-padded hours:minutes:seconds.
 */
@file:JvmName("CyclingInfoImplKt")

package com.kelin.mapkit.model

import androidx.annotation.Keep

@Keep
fun Long.formatToTime(): String {
    // For example, 3725000 ms gives 3725 s, which becomes 01:02:05, and each part is truncated
    // toward zero.
    val seconds = this/1000f
    return "${(seconds / 3600).formatNumber()}:${(seconds / 60 % 60).formatNumber()}:${(seconds % 60).formatNumber()}"
}

private fun Number.formatNumber(): String {
    return String.format("%02d", this.toInt())
}
