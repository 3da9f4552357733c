/*
 * Refreshes the spec dialog's image, name and price each time the selected SKU changes. A null
 * update falls back to the skuInfo given at construction, so the fields always show some SKU. The
 * image URL is cached in the image view's tag to avoid reloading the same picture.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle

internal class SkuInfoObserver<T>(
    private val dialog: Dialog,
    private val commodityImageView: ImageView?,
    private val activity: FragmentActivity,
    private val skuInfo: SkuBaseInfo,
    private val onNextStep: (SpecificationAction?, Boolean, T?) -> Unit,
    private val tagData: T?,
    private val style: SpecificationStyle,
    private val pickWay: PickWay
) : Observer<SkuBaseInfo?> {
    override fun onChanged(sku: SkuBaseInfo?) {
        val info = sku ?: skuInfo
        // The image view is optional; without it only the name and price are updated.
        commodityImageView?.also {
            // The tag under this key holds the URL of the image currently shown.
            val currentImageUrl = it.getTag(33554433)
            // Reload only when the URL differs: two SKUs sharing one image URL cause no new
            // network load.
            if (currentImageUrl != info.imageUrl) {
                // The tag is set before loading, so the next comparison sees the new URL.
                it.setTag(33554433, info.imageUrl)
                it.netWork(info.imageUrl, 0, corners = 10)
            }
        }
        // findViewById returns null if the dialog's layout lacks the view, and the safe call then
        // skips it.
        dialog.findViewById<TextView>(R.id.tv_sku_name)?.text = info.name
        dialog.findViewById<TextView>(R.id.tv_sku_price)?.also { tv ->
            tv.typeface = AppModule.FontFace.iconFont
            tv.text = info.getPriceFormatted()
        }
    }
}
