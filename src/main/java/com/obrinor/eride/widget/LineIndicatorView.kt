/*
 * Draws a page indicator as a single white bar covering the current page's share of the view's
 * width. The banner reports the page count and the current page through the Pageable callbacks,
 * and each callback triggers a redraw.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.kelin.banner.page.Pageable

class LineIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Pageable {

    private var totalPage: Int = 3
    private var currentPage = 0

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = ContextCompat.getColor(context, android.R.color.white)
        }
    }

    override fun setTotalPage(totalPage: Int) {
        this.totalPage = totalPage
        invalidate()
    }

    override fun setCurrentPage(curPage: Int) {
        currentPage = curPage
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Each page gets an equal segment of the measured width. With a width of 300 and 3 pages,
        // each segment is 100 px, so page 1 fills from 100 to 200 across the full height.
        val width = measuredWidth / totalPage.toFloat()
        val left = currentPage * width
        canvas.drawRect(left, 0f, width + left, measuredHeight.toFloat(), paint)
    }
}
