/*
 * Told by a tab title when its tab becomes the selected one.
 */
package com.kelin.uikit.widget.tablayout

fun interface OnSelectedListener {
    fun onSelected(index: Int)
}
