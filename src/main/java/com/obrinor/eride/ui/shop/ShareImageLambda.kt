/*
 * Draws a commodity share picture from the share layout and hands it to the commodity share
 * dialog. The picture is filled with the supplied bitmap, the name, the description and the
 * formatted price.
 */
package com.obrinor.eride.ui.shop

import android.graphics.Bitmap
import android.widget.TextView
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CommodityDetailResp
import com.obrinor.eride.tools.CommonPictureCreator
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.widget.ScaleImageView
import com.obrinor.eride.R

class ShareImageLambda(
        private val resp:CommodityDetailResp,
        private val fragment:CommodityDetailFragment
):(Bitmap)->Unit {
    override fun invoke(bitmap: Bitmap) {
        // requireActivity and requireContext throw if the fragment is detached, so this must run
        // while it is attached.
        StyleHelper.showCommodityShareDialog(fragment.requireActivity(),
            CommonPictureCreator.get(fragment.requireContext(), R.layout.layout_commodity_share_image).init {
                it.findViewById<ScaleImageView>(R.id.ivCommodityImage).setImageBitmap(bitmap)
                it.findViewById<TextView>(R.id.tvCommodityName).text = resp.name
                it.findViewById<TextView>(R.id.tvCommodityDesc).text = resp.desc
                it.findViewById<RichTextView>(R.id.tvPrice).run {
                    typeface = AppModule.FontFace.iconFont
                    text = resp.getPriceFormatted()
                }
            }.getBitmap())
    }
}
