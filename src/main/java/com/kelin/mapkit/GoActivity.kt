package com.kelin.mapkit

import android.view.View
import android.view.ViewGroup

/**
 * 设置 view 的 margin top.
 * @param top top 需要设置的顶部 margin.
 * @param refresh 是否直接刷新布局.
 */
fun View.setMarginTop(top: Int, refresh: Boolean = false) {
  (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
    topMargin = top
    // Reassigning the params makes the view lay out again; otherwise the new margin waits for the
    // next layout pass.
    if (refresh) layoutParams = this
  }
}
