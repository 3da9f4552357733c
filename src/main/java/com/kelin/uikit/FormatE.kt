/*
 * Formatting extensions of the page framework: epoch-millisecond times as dates, numbers as
 * decimal text, and metres as kilometres.
 */
package com.kelin.uikit

import com.kelin.uikit.tools.DateHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 将毫秒时间戳按[pattern]格式化。
 */
fun Long.formatDate(pattern: String = "yyyy-MM-dd"): String = DateHelper.formatData(pattern, this)

@JvmName("formatDateOf")
fun formatDate(time: Long, pattern: String = "yyyy-MM-dd"): String = time.formatDate(pattern)

/**
 * 将数字格式化为最多[decimals]位小数（四舍五入）的文本；[removeTailZero]为true时去掉小数末尾的0，例如8.50为"8.5"。
 */
fun Number.formatToReal(removeTailZero: Boolean = true, decimals: Int = 2): String =
    BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP)
        .let { if (removeTailZero) it.stripTrailingZeros() else it }
        .toPlainString()

/**
 * 将以米为单位的距离格式化为公里数，例如2500为"2.5"。
 */
fun Number.formatToKm(decimals: Int = 2): String = (toDouble() / 1000).formatToReal(decimals = decimals)
