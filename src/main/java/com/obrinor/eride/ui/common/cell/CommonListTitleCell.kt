/*
 * Draws a section title with an optional subtitle, pushed down by a top margin given in dp. With
 * an empty title both texts are hidden and the row keeps only 12 dp of top padding, so it serves
 * as a small spacer.
 */
package com.obrinor.eride.ui.common.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommonListTitleCell(private val title: String, private val subTitle: String? = null, private val topMargin: Float = 10.0F) : SimpleCell<ViewBinding>() {

    /**
     * Converted to pixels once per cell, on first bind.
     */
    private val mTopMargin: Int by lazy { topMargin.dp2px }

    override fun onBindData(iv: View) {
        (iv.layoutParams as ViewGroup.MarginLayoutParams).topMargin = mTopMargin
        if (title.isEmpty()){
            iv.findViewById<TextView>(R.id.tvCellTitle).visibility = View.GONE
            iv.findViewById<TextView>(R.id.tvCellSubTitle).visibility = View.GONE
            iv.setPadding(0, 12.dp2px, 0, 0)
        } else {
            // Padding and visibility are set in both branches, so the result does not depend on
            // what an earlier bind left on the view.
            iv.setPadding(0, 0, 0, 0)
            iv.findViewById<TextView>(R.id.tvCellTitle).run {
                text = title
                visibility = View.VISIBLE
            }
            iv.findViewById<TextView>(R.id.tvCellSubTitle).run {
                text = this@CommonListTitleCell.subTitle
                visibility = View.VISIBLE
            }
        }
    }

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_list_title
}
