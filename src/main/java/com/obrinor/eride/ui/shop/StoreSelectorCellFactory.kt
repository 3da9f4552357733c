/*
 * Creates the pickup-store selector cell, which offers nearby store selection on click only when
 * the commodity is on sale.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.R
import com.obrinor.eride.ui.shop.cell.CommodityConditionSelectorCell

class StoreSelectorCellFactory(private val fragment:CommodityDetailFragment):()-> CommodityConditionSelectorCell{
    override fun invoke(): CommodityConditionSelectorCell {
        // A null initialData is treated as not on sale. When on sale, a click calls selectStore
        // with false.
        return if (fragment.initialData?.isOnSale == true){
            CommodityConditionSelectorCell(R.string.pickup_store, R.string.select_nearby_store, onClick = {
                fragment.selectStore(false)
            })
        } else {
            CommodityConditionSelectorCell(R.string.pickup_store, R.string.select_nearby_store)
        }
    }
}
