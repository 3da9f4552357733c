/*
 * A tab bar ViewGroup that places its item views in equal-width columns across the padded width
 * and picks a tab from a tap. setItems replaces the children and marks the view at currentTab as
 * selected. onTouchEvent maps the press and release x positions to column indices and writes
 * currentTab. The setter of currentTab asks the optional listener first and moves the selection
 * only when the listener returns false. With no items, the view draws its own name centred as a
 * placeholder.
 */
package com.kelin.uikit.host

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.max

class HostNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ViewGroup(context, attrs, defStyle) {

    /**
     * Setting the same index does nothing. With items present, the index must be valid, or
     * hostItems[tab] throws. With no items, any value is stored unchecked, and setItems later
     * resets out-of-range values to 0.
     */
    var currentTab: Int = 0
        set(tab) {
            if (tab != field) {
                if (hostItems.isNotEmpty()) {
                    // When the listener returns true, the change is cancelled: field and both
                    // selected states stay as they were.
                    if (!dispatchOnTabChanged(tab)) {
                        // 重新设置子项后原选中项可能已不存在
                        hostItems.getOrNull(field)?.view?.isSelected = false
                        hostItems[tab].view.isSelected = true
                        field = tab
                    }
                } else {
                    field = tab
                }
            }
        }

    private val paint: Paint by lazy { Paint().apply {
        isAntiAlias = true
        textSize = 40f
        color = Color.BLACK
    } }

    private val textBounds: Rect by lazy {
        Rect().apply {
            paint.getTextBounds(VIEW_NAME, 0, VIEW_NAME.length, this)
        }
    }

    /**
     * The list order is both the child order and the left-to-right column order used by layout and
     * touch mapping.
     */
    private val hostItems: ArrayList<HostNavigationItem> by lazy { ArrayList<HostNavigationItem>() }

    init {
        // A ViewGroup skips onDraw by default, so without this call the empty-state text would
        // never appear.
        setWillNotDraw(false)
    }

    private var tabChangedListener: ((Int) -> Boolean)? = null

    /**
     * Starts at -1, meaning no press has been accepted yet.
     */
    private var downX: Float = -1f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val x = event.x
        if (hostItems.isNotEmpty()) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only presses between the left and right padding claim the gesture. Returning
                    // false otherwise means the view gets no further events for it.
                    if (x in paddingLeft.toFloat()..(measuredWidth.toFloat() - paddingRight)) {
                        downX = x
                        return true
                    }
                    return false
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    if (downX < 0) return super.onTouchEvent(event)
                    // Example: width 1080, no padding, 4 items gives tabWidth 270. A down at 300
                    // and an up at 500 both map to index 1, so tab 1 is selected. An up at 600
                    // maps to 2 and falls through to super.
                    val tabWidth = (measuredWidth - paddingLeft - paddingRight) / hostItems.size
                    val downIndex = ((downX - paddingLeft) / tabWidth).toInt()
                    val upIndex = ((x - paddingLeft) / tabWidth).toInt()
                    return if (event.action == MotionEvent.ACTION_UP && downIndex == upIndex
                            && upIndex in 0 until hostItems.size && currentTab != upIndex) {
                        // 点击事件区域在一个tab项范围内，同时这个tab项尚未被选中时，走onTabChanged流程，否则走系统流程。
                        currentTab = upIndex
                        true
                    } else {
                        super.onTouchEvent(event)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置底部tab切换事件，tab变化时，tabIndex表示变化后的tab项，返回值表示是否中断事件。
     *
     * @param l 事件监听。
     */
    fun setOnTabChangedListener(l: (Int) -> Boolean) {
        tabChangedListener = l
    }

    fun setItems(vararg items: HostNavigationItem) {
        setItems(items.toList())
    }

    fun setItems(items: Collection<HostNavigationItem>) {
        var count = items.size
        hostItems.clear()
        removeAllViews() // 重置配置时，移除所有的子控件，以防重复添加子控件
        hostItems.addAll(items)
        // Runs after the list is filled, so the reset goes through the listener and can be vetoed.
        if (currentTab < 0 || currentTab >= count) {
            currentTab = 0
        }
        count = hostItems.size
        if (count > 0) {
            hostItems.forEachIndexed { index, hostItem ->
                addView(hostItem.view)
                // This sets each view's selected state directly, without the listener.
                hostItem.view.isSelected = index == currentTab
            }
            requestLayout()
        }
    }

    private fun dispatchOnTabChanged(tabIndex: Int): Boolean {
        // With no listener set, tab changes are never blocked.
        tabChangedListener?.also {
            return it(tabIndex)
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For AT_MOST (for example wrap_content), the height is the tallest child or 56dp,
        // whichever is larger, plus vertical padding, and is forced to EXACTLY.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val itemHeight = hostItems.maxOfOrNull { it.view.measuredHeight } ?: 0
            val height = paddingTop + paddingBottom + max(itemHeight, dp(56))
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingLeft = paddingLeft
        val tabs = hostItems.size
        if (tabs == 0) return
        val tabWidth = (measuredWidth - paddingLeft - paddingRight) / tabs
        val height = measuredHeight
        hostItems.forEachIndexed { index, item ->
            val view = item.view
            // Each child is centred vertically in the full height and horizontally in its column.
            // Any remainder from the integer division of width is left empty on the right.
            val top = (height - view.measuredHeight) / 2
            val left = paddingLeft + index * tabWidth
            val xOffset = (tabWidth - view.measuredWidth) / 2
            view.layout(left + xOffset, top, left + view.measuredWidth + xOffset, top + view.measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hostItems.isEmpty()) {
            // The text is centred using bounds measured once for the 40px paint.
            canvas.drawText(VIEW_NAME,
                    measuredWidth / 2f - textBounds.width() / 2f,
                    measuredHeight / 2f + textBounds.height() / 2f,
                    paint)
        }
    }

    /**
     * Treats its argument as dp and returns whole pixels, truncated toward zero.
     */
    private fun dp(px: Int) = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), resources.displayMetrics)
            .toInt()

    companion object {
        private const val VIEW_NAME = "HostNavigationView"
    }

}
