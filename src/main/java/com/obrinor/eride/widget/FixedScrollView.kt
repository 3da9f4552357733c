/*
 * ScrollView that passes every scroll change to at most one callback, after the default handling
 * has run. The callback receives the view itself with the new and old offsets, and setting a new
 * listener replaces the previous one.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class FixedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var listener: ((scrollView: ScrollView, l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    fun setScrollChangeListener(listener: ((scrollView: ScrollView, l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.invoke(this, l, t, oldl, oldt)
    }
}
