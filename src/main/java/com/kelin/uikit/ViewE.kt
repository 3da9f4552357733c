/*
 * View extensions of the page framework: visibility switches, margins and height set on a view's
 * layout params, compound drawables of a TextView, a long-click shortcut, a decimal-places limit
 * for an EditText, and the context of a ViewBinding.
 */
package com.kelin.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * 为true时显示，否则隐藏且不占位置（GONE）。
 */
infix fun View.setVisibleOrGone(visible: Boolean) {
    // GONE removes the view from layout, so its siblings close the gap.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The extension above compiles to a static setVisibleOrGone(View, boolean) with this same
 * signature, so the wrapper needs its own JVM name.
 */
@JvmName("setVisibleOrGoneOfView")
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

/**
 * Reads true only for VISIBLE; INVISIBLE and GONE both read false. Writing false always gives
 * GONE, never INVISIBLE.
 */
var View.isVisibleOrGone: Boolean
    @JvmName("isVisibleOrGoneOf") get() = visibility == View.VISIBLE
    /**
     * The setter would otherwise compile to setVisibleOrGone(View, boolean) and clash with the
     * extension function above.
     */
    @JvmName("setVisibleOrGoneOf") set(value) = setVisibleOrGone(value)

/**
 * 为true时显示，否则隐藏但保留位置（INVISIBLE）。
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    // INVISIBLE keeps the view's measured space, so the layout does not shift.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 修改布局参数，[refresh]为true时重新设置布局参数以立即刷新布局。
 */
private inline fun <P : ViewGroup.LayoutParams> View.updateParams(refresh: Boolean, params: P?, block: P.() -> Unit) {
    // When the params are null or not of type P, the as? cast at the call site yields null and
    // nothing changes. For example, a margin call on a view whose parent gives plain LayoutParams
    // is skipped.
    params?.apply {
        block()
        // Changing the fields in place does not ask for a new layout. Assigning layoutParams again
        // calls requestLayout, so the change shows at once instead of on the next layout pass.
        if (refresh) layoutParams = this
    }
}

/**
 * marginStart is relative to direction: left in LTR layouts, right in RTL layouts.
 */
fun View.setMarginStart(start: Int, refresh: Boolean = false) =
    updateParams(refresh, layoutParams as? ViewGroup.MarginLayoutParams) { marginStart = start }

fun View.setMarginEnd(end: Int, refresh: Boolean = false) =
    updateParams(refresh, layoutParams as? ViewGroup.MarginLayoutParams) { marginEnd = end }

fun View.setMarginBottom(bottom: Int, refresh: Boolean = false) =
    updateParams(refresh, layoutParams as? ViewGroup.MarginLayoutParams) { bottomMargin = bottom }

/**
 * Works on the binding's root view.
 */
fun ViewBinding.setMarginBottom(bottom: Int, refresh: Boolean = false) = root.setMarginBottom(bottom, refresh)

/**
 * Accepts pixels or the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants, and works with any
 * LayoutParams type.
 */
fun View.setHeight(height: Int, refresh: Boolean = false) =
    updateParams(refresh, layoutParams) { this.height = height }

/**
 * 设置文字左侧（起始位置）的图标，为null时清除，其他位置的图标不变。
 */
fun TextView.setDrawableStart(drawable: Drawable?) {
    // compoundDrawablesRelative is ordered start, top, end, bottom. Unpacking it keeps the other
    // three drawables when only the start one is replaced.
    val (_, top, end, bottom) = compoundDrawablesRelative
    // The WithIntrinsicBounds variant sizes each drawable to its own intrinsic size, so no
    // setBounds call is needed.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, top, end, bottom)
}

/**
 * Resource 0 maps to null, which clears the start drawable.
 */
fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) =
    setDrawableStart(if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes))

/**
 * 设置文字右侧（结束位置）的图标，为0时清除，其他位置的图标不变。
 */
fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int) {
    val (start, top, _, bottom) = compoundDrawablesRelative
    // 0 clears the end drawable, the same rule as setDrawableStart.
    val end = if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Avoids a JVM signature clash with the setDrawableEnd extension above.
 */
@JvmName("setDrawableEndOf")
fun setDrawableEnd(view: TextView, @DrawableRes drawableRes: Int) = view.setDrawableEnd(drawableRes)

/**
 * Returning true from the listener consumes the long click.
 */
fun View.onLongClick(listener: (View) -> Boolean) = setOnLongClickListener(listener)

/**
 * 限制输入的数字最多有[decimals]位小数。
 */
fun EditText.checkDecimal(decimals: Int) {
    // The new filter is added to the existing ones, such as a max length, instead of replacing
    // them. Calling this twice adds two filters, and the stricter one wins.
    filters = filters + InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        val dot = result.indexOf('.')
        // Example with decimals = 2: typing "1" after "3.14" gives "3.141", dot = 1, and 5 - 1 - 1
        // = 3 > 2, so "" rejects the input. Returning null keeps the edit unchanged. Only the
        // first dot is counted.
        if (dot >= 0 && result.length - dot - 1 > decimals) "" else null
    }
}

/**
 * 删除最后一个字符。
 */
fun Editable.removeLast() {
    // Does nothing on empty text, so it is safe to call from a backspace key.
    if (isNotEmpty()) delete(length - 1, length)
}

/**
 * The context of the binding's root view, which is usually the hosting activity or fragment
 * context.
 */
val ViewBinding.context: Context get() = root.context
