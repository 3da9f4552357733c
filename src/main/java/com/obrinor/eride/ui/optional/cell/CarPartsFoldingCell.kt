/*
 * Shows one selectable car part as a card with a top-rounded image, name, formatted price and a
 * radio button that mirrors item.isSelected. As in the version cell, onCreate sets the price
 * typeface once and onBindData refills the content on each bind. The whole item is clickable and
 * has no click background.
 */
package com.obrinor.eride.ui.optional.cell

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.kelin.uikit.dp2pxF
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CarPartsFoldingCell(val item: SelectableSkuInfo) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int = R.layout.cell_car_parts_folding

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<TextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        iv.findViewById<AppCompatImageView>(R.id.ivPartsImage)
            .netWork(
                item.imageUrl,
                R.drawable.img_common_image_placeholder_5r,
                transformation = GranularRoundedCorners(
                    10.dp2pxF, 10.dp2pxF, 0F, 0F
                )
            )
        iv.findViewById<TextView>(R.id.tvPartsName).text = item.name
        iv.findViewById<TextView>(R.id.tvPrice).text = getString(
            R.string.rmb_amount3, item.price.formatPriceToReal()
        )
        // The check state is overwritten from item.isSelected on every bind, so a toggle that is
        // not written back to the item is lost on rebind.
        iv.findViewById<RadioButton>(R.id.rbCheck).isChecked = item.isSelected
    }

    /**
     * The whole row takes clicks here, unlike the version cell, which limits them to one view id.
     */
    override val itemClickable: Boolean = true

    override val haveItemClickBg: Boolean
        get() = false
}
