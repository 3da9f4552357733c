/*
 * Toggle for a list tap that flips only the tapped item's temporary selection and leaves the
 * previous item untouched, so several items can be selected.
 */
package com.obrinor.eride.util

import com.obrinor.eride.domain.model.SelectableSkuInfo

private object OptionalCommoditySelectToggle : (Int, Int, SelectableSkuInfo, SelectableSkuInfo) -> Unit {

    override fun invoke(index: Int, lastindex: Int, lastItem: SelectableSkuInfo, item: SelectableSkuInfo) {
        item.isSelectedTemp = !item.isSelectedTemp
    }

}
