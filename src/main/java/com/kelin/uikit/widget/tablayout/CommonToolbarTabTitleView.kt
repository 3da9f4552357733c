/*
 * Restyles a tab title on selection: a selected tab sets isSelected, draws bold 18sp text in
 * mSelectedColor and reports its index to the optional listener, while a deselected tab reverts to
 * plain 16sp text in mNormalColor.
 */
package com.kelin.uikit.widget.tablayout

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 *   description: 普通Tab
 */
class CommonToolbarTabTitleView @JvmOverloads constructor(
    context: Context,
    private val listener: OnSelectedListener? = null
) : SimplePagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        isSelected = true
        this.paint.isFakeBoldText = true
        this.textSize = 18f
        this.setTextColor(mSelectedColor)
        // Bold is set straight on the paint, so when both colors are equal the color change alone
        // gives no redraw and the view is invalidated explicitly.
        if (mSelectedColor == mNormalColor) invalidate()
        listener?.onSelected(index)


    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        isSelected = false

        this.textSize = 16f
        this.paint.isFakeBoldText = false
        this.setTextColor(mNormalColor)
        if (mSelectedColor == mNormalColor) invalidate()


    }
}
