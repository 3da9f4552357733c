/*
 * Converts dp and sp sizes into pixels with the device's display metrics, as Kotlin properties
 * (16.dp2px) and as functions for the callers that use the function form (getDp2px(16)).
 */
package com.kelin.uikit

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

private fun Number.toPx(unit: Int): Float =
    TypedValue.applyDimension(unit, toFloat(), Resources.getSystem().displayMetrics)

val Number.dp2pxF: Float get() = toPx(TypedValue.COMPLEX_UNIT_DIP)

val Number.dp2px: Int get() = dp2pxF.roundToInt()

val Number.dpF: Float get() = dp2pxF

val Number.sp2pxF: Float get() = toPx(TypedValue.COMPLEX_UNIT_SP)

val Number.sp2px: Int get() = sp2pxF.roundToInt()

val Number.spF: Float get() = sp2pxF

@JvmName("dpOf")
fun Number.getDp(): Int = dp2px

@JvmName("dpOfValue")
fun getDp(value: Number): Int = value.dp2px

@JvmName("dp2pxOf")
fun Number.getDp2px(): Int = dp2px

@JvmName("dp2pxOfValue")
fun getDp2px(value: Number): Int = value.dp2px

@JvmName("dp2pxFOfValue")
fun getDp2pxF(value: Number): Float = value.dp2pxF

@JvmName("dpFOfValue")
fun getDpF(value: Number): Float = value.dpF

@JvmName("sp2pxFOfValue")
fun getSp2pxF(value: Number): Float = value.sp2pxF
