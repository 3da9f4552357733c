/*
 * Creates a proxy that fetches the shopping cart count, bound to the fragment's view lifecycle,
 * and passes each result to the view delegate.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API

class CartNumProxyLambda(private val fragment:CommodityDetailFragment):()->DataProxy<Int>{
    override fun invoke(): DataProxy<Int> {
        return ProxyFactory.createProxy{
            API.LOGIC.getShoppingCartNum()
        }
            .bind(fragment.viewLifecycleOwner)
            .onSuccess{
                // The safe call skips the update when the fragment has no view delegate at that
                // moment.
                fragment.viewDelegate?.updateShoppingCartNum(it)
            }
    }
}
