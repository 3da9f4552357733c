/*
 * Renders one ordered product row in the cell_order_sku_info layout. Each bind passes the cell's
 * item and constructor options to the companion binder, so other code can fill the same layout
 * without creating a cell. The price view gets its icon font once, when the view is created and
 * before any bind. Only items that are OrderSkuInfo are clickable, and a click opens that order's
 * detail page.
 */
package com.obrinor.eride.ui.order.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.dp2px
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

/**
 * 订单中商品信息单元
 */
class OrderSkuInfoCell(
        val item: CanPickSkuInfo,
        private val isPreSell: Boolean = false,
        /**
         * 是否显示积分, 默认显示
         */
        private val showPoints: Boolean = true,
        /**
         * 顶部的修饰拼接线上补
         */
        private val topPadding: Float = 15f,
        /**
         * 底部的修饰拼接线下补
         */
        private val bottomPadding: Float = 15f,
        /**
         * 是否需要底部的分割线 默认不需要
         */
        private val showBottomLine: Boolean = false
) :
        SimpleCell<ViewBinding>() {
        companion object {
            /**
             * Fills any view that has the cell_order_sku_info ids from a CanPickSkuInfo. The
             * pre-sell tag and bottom line are visible only when their flags are true and gone
             * otherwise. The padding values go through dp2px and become the header and footer
             * heights, and the piece count gets an x prefix, so a piece of 3 shows as x3.
             */
            fun bindView(itemView:View,data:CanPickSkuInfo,showPoints:Boolean,isPreSell:Boolean = false,showBottomLine:Boolean = false,topPadding:Float = 15f,bottomPadding:Float = 15f){
                itemView.findViewById<TextView>(R.id.tvPreSellTag).setVisibleOrGone(isPreSell)
                itemView.findViewById<View>(R.id.vBottomPartingLine).setVisibleOrGone(showBottomLine)
                itemView.findViewById<TextView>(R.id.tvHeader).height = topPadding.dp2px
                itemView.findViewById<AppCompatImageView>(R.id.ivSkuImage).netWork(data.imageUrl)
                itemView.findViewById<TextView>(R.id.tvSkuName).text = data.name
                itemView.findViewById<TextView>(R.id.tvSpec).text = data.specName
                itemView.findViewById<RichTextView>(R.id.tvPrice).text = data.getPriceFormatted(showPoints)
                itemView.findViewById<TextView>(R.id.tvPiece).text = "x${data.piece}"
                itemView.findViewById<TextView>(R.id.tvFooter).height = bottomPadding.dp2px
            }
        }
    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        // bindView never sets the typeface, so this one-time setup is what draws the string from
        // getPriceFormatted in the icon font.
        itemView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        bindView(iv, item, showPoints, isPreSell, showBottomLine, topPadding, bottomPadding)
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.cell_order_sku_info
    }

    override fun getItemClickable(): Boolean {
        // The cast in onItemClick depends on this runtime type check to succeed.
        return item is OrderSkuInfo
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        Navigator.jumpToOrderDetailPage(context, (item as OrderSkuInfo).orderId)
    }

    override fun getHaveItemClickBg(): Boolean {
        return false
    }
}
