package com.obrinor.eride.ui.shop.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CommodityItem
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.ScaleImageView
import androidx.viewbinding.ViewBinding

/**
 * Full-width commodity card and the base of the grid cell. onCreate sets the price font once per
 * created view. onBindData fills the image, labels, name and price from item, and a tap navigates
 * according to the item's isOptional flag.
 */
open class CommoditiesLargeCell(val item: CommodityItem) : SimpleCell<ViewBinding>() {

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        iv.findViewById<ScaleImageView>(R.id.ivCommodityImage).netWork(item.rectangleImageUrl, 0)
        val tvCommodityLabels = iv.findViewById<TextView>(R.id.tvCommodityLabels)
        // An empty labelsStr hides the labels row. The text is set only when the row is shown, so
        // a hidden row keeps its earlier text.
        tvCommodityLabels.visibility = if (item.labelsStr.isEmpty()) View.GONE else {
            tvCommodityLabels.text = item.labelsStr
            View.VISIBLE
        }
        iv.findViewById<TextView>(R.id.tvCommodityName).text = item.name
        iv.findViewById<RichTextView>(R.id.tvPrice).text = item.getPriceFormatted(false)
    }

    /**
     * Optional items open the car-optional page and all others the commodity detail page, both
     * keyed by item.id.
     */
    override fun onItemClick(iv: View, context: Context, position: Int) {
        if (item.isOptional)
            Navigator.jumpToCarOptionalPage(context, item.id)
        else
            Navigator.jumpToCommodityDetailPage(context, item.id)
    }

    override fun getItemLayoutRes() = R.layout.cell_commodity_item_large

    /**
     * The cell stays clickable but draws no click background highlight.
     */
    override fun getHaveItemClickBg() = false

    override fun getItemClickable() = true
}
