/*
 * Looks up specs using only the cart item's commodityId, so no other item field reaches
 * getCommoditySpecs.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.model.SkuSpecInfo

import io.reactivex.Observable

object CommoditySpecRequestMapper: (ShoppingCartItem) -> Observable<SkuSpecInfo> {
    override fun invoke(params: ShoppingCartItem): Observable<SkuSpecInfo> = API.LOGIC.getCommoditySpecs(params.commodityId)
}
