/*
 * Wraps the item and its loaded specs in one ChangingSKU, stores it in changingSKUs under item.id,
 * then shows the spec dialog.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.model.SkuSpecInfo

class CommoditySpecSuccessHandler(private val creator: CommoditySpecProxyCreator): (ShoppingCartItem, SkuSpecInfo) -> Unit {
    override fun invoke(item: ShoppingCartItem, skuSpecInfo: SkuSpecInfo) {
        creator.fragment.apply {
            ShoppingCartFragment.ChangingSKU(item, skuSpecInfo).also {
                // The entry is stored before showSpecDialog, so it can already be found by id once
                // the dialog opens.
                changingSKUs[item.id] = it
                showSpecDialog(it)
            }
        }
    }
}
