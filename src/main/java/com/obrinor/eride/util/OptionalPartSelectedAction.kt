/*
 * Reacts to a part picked in the selector view. It marks that part as the temporary selection,
 * shows its name, and reloads the image from the view model's temporary SKU for this part group.
 * It also updates the price and the confirm button from the same SKU, so a sold-out SKU gets a
 * placeholder price and a disabled button labelled sold out.
 */
package com.obrinor.eride.util

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.domain.model.OptionalSkuInfo
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.widget.CarPartsSelectorView

private class OptionalPartSelectedAction(private val partsView: CarPartsSelectorView,
                                       private val partsList: List<CarParts>,
                                       private val skuNameView: TextView,
                                       private val viewModel: CarOptionalViewModel,
                                       private val skuImageView: ImageView,
                                       private val skuPriceView: TextView,
                                       private val sureButton: Button,
                                       private val activity: FragmentActivity,
                                       private val partGroupId: Long,
                                       private val onDone: () -> Unit) : (CarParts) -> Unit {

    override fun invoke(part: CarParts) {
        // Only parts whose id equals the picked part's id stay selected; every other part in the
        // selector is cleared.
        partsView.parts.forEach {
            it.isSelectedTemp = part.id == it.id
        }
        skuNameView.text = part.name
        val imagePlaceholder = R.drawable.img_car_default
        val selectedSkuTempByPart: OptionalSkuInfo = viewModel.selectedSkuTempByPart
        // With no drawable yet, the default car image is passed as the placeholder; otherwise the
        // image view's current drawable is passed instead.
        if (skuImageView.drawable == null) {
            skuImageView.netWork(selectedSkuTempByPart.getImageByPartsGroupId(partGroupId), imagePlaceholder)
        } else {
            skuImageView.netWork(selectedSkuTempByPart.getImageByPartsGroupId(partGroupId), skuImageView.drawable)
        }
        // Both branches set the button's enabled state and text, so a later pick that is in stock
        // re-enables a button that an earlier sold-out pick disabled.
        if (selectedSkuTempByPart.isSoldOut) {
            skuPriceView.setText(R.string.price_placeholder)
            sureButton.apply {
                isEnabled = false
                setText(R.string.sold_out)
            }
        } else {
            // The three strings are passed to the SKU's price formatting for this part group.
            skuPriceView.text = selectedSkuTempByPart.getPartPriceFormattedByGroupId(partGroupId, partsView.getString(R.string.price_included), partsView.getString(R.string.price_plus), partsView.getString(R.string.yuan))
            sureButton.apply {
                isEnabled = true
                setText(R.string.sure1)
            }
        }
    }


}
