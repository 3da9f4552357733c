/*
 * Binds one selectable SKU into a parts cell for FriendlyAdapter. The cell shows the image, name
 * and price, and its check box mirrors the pending draft selection rather than the committed one.
 */
package com.obrinor.eride.util

import android.view.View
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.kelin.uikit.dp2pxF
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.CellCarPartsFoldingBinding
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.ui.base.FriendlyAdapter

internal object CommodityItemBinder : (View, SelectableSkuInfo, FriendlyAdapter<SelectableSkuInfo>.FriendlyViewHolder<SelectableSkuInfo>) -> Unit {

    override fun invoke(
        itemView: View,
        item: SelectableSkuInfo,
        holder: FriendlyAdapter<SelectableSkuInfo>.FriendlyViewHolder<SelectableSkuInfo>
    ) {
        val vb = CellCarPartsFoldingBinding.bind(itemView)
        // RoundedCornersTransformation takes the top-left, top-right, bottom-left and bottom-right
        // radii in that order, so 10dp rounds only the top edge.
        vb.ivPartsImage.netWork(
            item.imageUrl,
            R.drawable.img_common_image_placeholder_5r,
            transformation = GranularRoundedCorners(10.dp2pxF, 10.dp2pxF, 0f, 0f)
        )
        vb.tvPartsName.text = item.name
        vb.tvPrice.apply {
            // The icon font is applied to the price view, whose text comes from the rmb_amount3
            // format filled with formatPriceToReal.
            typeface = AppModule.FontFace.iconFont
            text = getString(R.string.rmb_amount3, item.price.formatPriceToReal())
        }

        // isSelectedTemp is the draft flag toggled by CommodityItemClickHandler; the committed
        // isSelected is overwritten from it only when the commodity dialog is confirmed.
        vb.rbCheck.isChecked = item.isSelectedTemp
    }
}
