/*
 * Builds a cart-adding proxy bound to the fragment's view lifecycle. Each request goes to
 * API.LOGIC.addCommodityToCart. On success, the request's SKU image and the returned cart count go
 * back to the fragment. On failure, the error's display message is shown as a toast.
 */
package com.obrinor.eride.ui.shop

import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.AddCartReq

class AddCartProxyLambda(private val fragment:CommodityDetailFragment):()->IdDataProxy<AddCartReq,Int> {
    override fun invoke(): IdDataProxy<AddCartReq, Int> {
        return ProxyFactory.createIdProxy<AddCartReq, Int>{
            API.LOGIC.addCommodityToCart(it)
        }.bind(fragment.viewLifecycleOwner).onSuccess{ arg: AddCartReq, shoppingCartNum:Int->
            fragment.onAddToShoppingCartSuccess(arg.skuImage, shoppingCartNum)
        }.onFailed{_, e: ApiException->
            ToastUtil.showErrorToast(e.displayMessage)
        }
    }
}
