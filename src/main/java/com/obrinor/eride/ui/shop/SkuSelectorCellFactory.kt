/*
 * Creates the specification selector cell for the commodity detail fragment, clickable only when
 * the commodity is on sale.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.R
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.ui.shop.cell.CommodityConditionSelectorCell

class SkuSelectorCellFactory(private val fragment:CommodityDetailFragment):()->CommodityConditionSelectorCell{
    override fun invoke(): CommodityConditionSelectorCell {
        // A null initialData counts as not on sale, so the cell is then built without a click
        // handler.
        return if (fragment.initialData?.isOnSale == true){
            // The tip is read from selectSkuTip once, at creation. A click opens specification
            // selection in SELECTOR style.
            CommodityConditionSelectorCell(R.string.select, fragment.selectSkuTip, onClick = {
                fragment.selectSpecs(SpecificationStyle.SELECTOR)
            })
        } else {
            CommodityConditionSelectorCell(R.string.select, fragment.selectSkuTip)
        }
    }
}
