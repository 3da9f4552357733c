/*
 * Flips a clicked SKU's draft selection flag; of the four arguments, only item is read.
 */
package com.obrinor.eride.util

import com.obrinor.eride.domain.model.SelectableSkuInfo

internal object CommodityItemClickHandler : (Int, Int, SelectableSkuInfo, SelectableSkuInfo) -> Unit {

    override fun invoke(position: Int, index: Int, carPartsData: SelectableSkuInfo, item: SelectableSkuInfo) {
        item.isSelectedTemp = !item.isSelectedTemp
    }
}
