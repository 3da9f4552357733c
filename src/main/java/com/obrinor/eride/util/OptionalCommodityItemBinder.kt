/*
 * Binds one selectable SKU row in the optional commodity list. It loads the image with only the
 * top corners rounded, fills in the name and the formatted price, and sets the radio button from
 * the item's temporary selection.
 */
package com.obrinor.eride.util

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.kelin.uikit.dp2pxF
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.ui.base.FriendlyAdapter

private object OptionalCommodityItemBinder : (View, SelectableSkuInfo, FriendlyAdapter<*>.FriendlyViewHolder<SelectableSkuInfo>) -> Unit {

    override fun invoke(iv: View, item: SelectableSkuInfo, vh: FriendlyAdapter<*>.FriendlyViewHolder<SelectableSkuInfo>) {
        val image = iv.findViewById<ImageView>(R.id.ivPartsImage)
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii in
        // that order, so only the two top corners get 10dp and the bottom stays square.
        image.netWork(item.imageUrl, R.drawable.img_common_image_placeholder_5r,
                0, false, GranularRoundedCorners(10.dp2pxF, 10.dp2pxF, 0f, 0f))
        val name = iv.findViewById<TextView>(R.id.tvPartsName)
        name.text = item.name
        val price = iv.findViewById<TextView>(R.id.tvPartsPrice)
        price.typeface = AppModule.FontFace.iconFont
        price.text = price.getString(R.string.rmb_amount3, item.price.formatPriceToReal())
        val iSelected = iv.findViewById<RadioButton>(R.id.rbCheck)
        // The check reflects isSelectedTemp, not isSelected, so a toggle shows immediately even
        // though it is committed only when the change is confirmed.
        iSelected.isChecked = item.isSelectedTemp
    }

}
