/*
 * Gives a MagicIndicator one tab per page of a ViewPager: the tab shows the page title in the
 * normal colour, or in the selected colour (bold and larger) while its page is shown, and a tap
 * on it turns to its page unless the tabs are not touchable. Under the selected tab a line of the
 * indicator colour is drawn, as wide as the tab when the tabs fill the parent and inset by the tab
 * padding otherwise. A TitleViewCreator can supply the tab views instead.
 */
package com.kelin.uikit.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.dp2px
import com.kelin.uikit.dp2pxF
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class PageNavigatorAdapter(
    private val touchable: Boolean,
    private val viewPager: ViewPager,
    private val normalTextColor: Int,
    private val selectedTextColor: Int,
    private val indicatorColor: Int,
    private val lineHeight: Int,
    private val isFillParent: Boolean,
    private val titleViewCreator: TitleViewCreator?,
    private val padding: Int
) : CommonNavigatorAdapter() {

    /**
     * 自定义Tab的创建者。
     */
    fun interface TitleViewCreator {
        fun createTitleView(context: Context, index: Int, title: CharSequence?): IPagerTitleView
    }

    override fun getCount(): Int = viewPager.adapter?.count ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = viewPager.adapter?.getPageTitle(index)
        val view = titleViewCreator?.createTitleView(context, index, title) ?: CommonToolbarTabTitleView(context).apply {
            text = title
            normalColor = normalTextColor
            selectedColor = selectedTextColor
            setPadding(padding.dp2px, 0, padding.dp2px, 0)
        }
        if (touchable) (view as? View)?.setOnClickListener { viewPager.currentItem = index }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator = LineIndicator(context)

    private inner class LineIndicator(context: Context) : View(context), IPagerIndicator {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = indicatorColor }
        private var bounds: List<Rect> = emptyList()
        private var selected = 0

        override fun onTitleBounds(bounds: List<Rect>) {
            this.bounds = bounds
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val rect = bounds.getOrNull(selected) ?: return
            val inset = if (isFillParent) 0 else padding.dp2px
            canvas.drawRect(
                (rect.left + inset).toFloat(), height - lineHeight.dp2pxF,
                (rect.right - inset).toFloat(), height.toFloat(), paint
            )
        }
    }
}
