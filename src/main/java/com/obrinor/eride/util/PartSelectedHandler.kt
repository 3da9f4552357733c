/*
 * Reacts when the user picks a part in the selector of the change-part dialog. It marks only the
 * picked part as the draft choice, shows its name and reloads the image for the part group from
 * the view model's draft SKU. It then shows either a sold-out state with the sure button disabled,
 * or the group's formatted price with the button enabled.
 */
package com.obrinor.eride.util

import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogOptionalChangePartBinding
import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.widget.CarPartsSelectorView

internal class PartSelectedHandler(
    private val selector: CarPartsSelectorView,
    private val binding: DialogOptionalChangePartBinding,
    private val viewModel: CarOptionalViewModel,
    private val partGroupId: Long
) : (CarParts) -> Unit {
    override fun invoke(it: CarParts) {
        // Comparing ids makes the draft single-choice and clears every other part; for example,
        // picking id 7 among 5, 7 and 9 leaves only 7 flagged.
        selector.parts.forEach { parts ->
            parts.isSelectedTemp = (parts.id == it.id)
        }
        binding.tvSkuName.text = it.name
        val sku = viewModel.selectedSkuTempByPart
        //查询出零件图片
        if (binding.ivSkuImage.drawable == null) {
            binding.ivSkuImage.netWork(
                sku.getImageByPartsGroupId(partGroupId),
                R.drawable.img_car_default
            )
        } else {
            binding.ivSkuImage.netWork(
                sku.getImageByPartsGroupId(partGroupId),
                binding.ivSkuImage.drawable
            )
        }
        if (sku.isSoldOut) {
            binding.tvSkuPrice.setText(R.string.price_placeholder)
            binding.btnSure.run {
                isEnabled = false
                setText(R.string.sold_out)
            }

        } else {
            binding.tvSkuPrice.text = sku.getPartPriceFormattedByGroupId(
                partGroupId,
                selector.getString(R.string.price_included),
                selector.getString(R.string.price_plus),
                selector.getString(R.string.yuan)
            )
            binding.btnSure.run {
                isEnabled = true
                setText(R.string.sure1)
            }
        }
    }
}
