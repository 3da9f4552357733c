/*
 * Grid variant of the large commodity cell. Each cell takes one span, shows the square image, and
 * sets its side margins from its index parity, so neighbouring cells mirror each other's gaps.
 * Click navigation and the price font come from the base class.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.View
import android.widget.TextView
import com.kelin.uikit.dp2px
import com.kelin.uikit.setMarginEnd
import com.kelin.uikit.setMarginStart
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CommodityItem
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.ScaleImageView

class CommoditiesCell(
    item: CommodityItem,
    private val index: Int,
) : CommoditiesLargeCell(item) {

    /**
     * Converted to pixels on first use and kept for the cell's life.
     */
    private val marginBig by  lazy{  16.dp2px }
    private val marginSmall by  lazy {5.dp2px }

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        // An even index gets start 16dp and end 5dp; an odd one, e.g. 3, gets start 5dp and end
        // 16dp. A negative odd index gives 5dp on both sides, because its remainder is -1.
        iv.setMarginStart(if (index % 2 == 0) marginBig else marginSmall)
        iv.setMarginEnd(if (index % 2 == 1) marginBig else marginSmall)
        // Super is not called, so this fully replaces the base binding and uses the square image
        // instead of the rectangular one.
        iv.findViewById<ScaleImageView>(R.id.ivCommodityImage).netWork(item.squareImageUrl, 0)
        val tvCommodityLabels = iv.findViewById<TextView>(R.id.tvCommodityLabels)
        tvCommodityLabels.visibility = if (item.labelsStr.isEmpty()) View.GONE else {
            tvCommodityLabels.text = item.labelsStr
            View.VISIBLE
        }
        iv.findViewById<TextView>(R.id.tvCommodityName).text = item.name
        iv.findViewById<RichTextView>(R.id.tvPrice).text = item.getPriceFormatted(false)
    }

    override fun getSpanSize() = 1

    override fun getItemLayoutRes() = R.layout.cell_commodity_item

}
