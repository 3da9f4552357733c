/*
 * Renders a list of commodities as one horizontally scrolling row inside a list cell. onCreate
 * gives the root RecyclerView a horizontal layout manager, a click handler and this cell's lazily
 * built adapter. onBindData then pushes the commodity list into the adapter the view holds and
 * refreshes it. Items flagged optional open the car-optional page and others the detail page, the
 * same rule the large cell uses.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setMarginEnd
import com.kelin.uikit.setMarginStart
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CommodityItem
import com.obrinor.eride.ui.base.FriendlyAdapter
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CommoditiesHorizontalCell(private val commodities: List<CommodityItem>) : SimpleCell<ViewBinding>() {

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        (itemView as? RecyclerView)?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            commoditiesAdapter.setOnItemClickListener { _, _, _, item ->
                if (item.isOptional)
                    Navigator.jumpToCarOptionalPage(context, item.id)
                else
                    Navigator.jumpToCommodityDetailPage(context, item.id)
            }
            adapter = commoditiesAdapter
        }
    }

    override fun onBindData(iv: View) {
        (iv as RecyclerView).let {
            // Reads the adapter back from the view, not from the field, so the list goes to the
            // adapter actually attached to this view.
            val adapter = (it.adapter as FriendlyAdapter<CommodityItem>)
            adapter.setDataList(commodities)
            // A full refresh, since the whole list is replaced at once.
            adapter.notifyDataSetChanged()
        }
    }

    private val commoditiesAdapter by lazy {
        FriendlyAdapter<CommodityItem>(R.layout.cell_card_commodity_item) { iv, item, vh ->
            iv.setMarginStart(if (vh.isFirst()) 12.dp2px else 0)
            iv.setMarginEnd(if (vh.isLast()) 8.dp2px else 0)
            iv.findViewById<AppCompatImageView>(R.id.ivCommodityImage).netWork(item.squareImageUrl, 0)
            iv.findViewById<TextView>(R.id.tvCommodityName).text = item.name
            iv.findViewById<TextView>(R.id.tvPrice).apply {
                typeface = AppModule.FontFace.iconFont
                text = item.getPriceFormatted(false)
            }
        }
    }

    override fun getItemLayoutRes() = R.layout.cell_horizontal_recycler_view

}
