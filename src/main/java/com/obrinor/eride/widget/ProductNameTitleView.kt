/*
 * Styles a pager tab title for product names. Unselected tabs use semi-transparent white at
 * normalTextSize, and the selected tab turns opaque white, bold and selectedTextSize (24 versus 23
 * by default).
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ProductNameTitleView @JvmOverloads constructor(
        context: Context,
        private val selectedTextSize: Float = 24f,
        private val normalTextSize: Float = 23f
) : SimplePagerTitleView(context) {

    init {
        normalColor = Color.parseColor("#CCFFFFFF")
        selectedColor = Color.WHITE
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // This also flips the view's selected state, which state-list resources react to.
        isSelected = true
        val paint = paint
        paint.isFakeBoldText = true
        textSize = selectedTextSize
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        isSelected = false
        val paint = paint
        paint.isFakeBoldText = false
        textSize = normalTextSize
    }
}
