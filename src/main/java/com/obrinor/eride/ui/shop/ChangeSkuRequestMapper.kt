/*
 * Sends the request from a ChangingSKU's requireChangeSkuReq to the same changeSKU endpoint that
 * piece changes use.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

object ChangeSkuRequestMapper: (ShoppingCartFragment.ChangingSKU) -> Observable<Boolean> {
    override fun invoke(changingSKU: ShoppingCartFragment.ChangingSKU): Observable<Boolean> = API.LOGIC.changeSKU(changingSKU.requireChangeSkuReq)
}
