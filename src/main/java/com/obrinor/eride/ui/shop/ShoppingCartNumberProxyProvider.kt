/*
 * Each invoke builds a new DataProxy whose request loads the shopping cart count from the logic
 * API.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API

internal object ShoppingCartNumberProxyProvider : () -> DataProxy<Int> {

    override fun invoke(): DataProxy<Int> {
        return ProxyFactory.createProxy { API.LOGIC.getShoppingCartNum() }
    }
}
