/*
 * Builds a proxy that loads a cart item's commodity specs with a progress indicator, then hands
 * the item and its specs to CommoditySpecSuccessHandler.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.model.SkuSpecInfo

class CommoditySpecProxyCreator(val fragment: ShoppingCartFragment): () -> IdDataProxy<ShoppingCartItem, SkuSpecInfo> {
    /**
     * Only a success handler is attached, so nothing here reacts to a failed load.
     */
    override fun invoke(): IdDataProxy<ShoppingCartItem, SkuSpecInfo> = ProxyFactory
        .createIdProxy<ShoppingCartItem, SkuSpecInfo>(request = CommoditySpecRequestMapper)
        .bind(fragment.viewLifecycleOwner)
        .progress(fragment.requireActivity())
        .onSuccess(CommoditySpecSuccessHandler(this@CommoditySpecProxyCreator))

}
