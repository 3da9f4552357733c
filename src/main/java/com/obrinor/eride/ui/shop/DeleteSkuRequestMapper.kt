/*
 * Passes the id list unchanged to deleteSkuFromCart in a single call.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.core.proxy.API

import io.reactivex.Observable

object DeleteSkuRequestMapper: (List<Long>) -> Observable<Boolean> {
    override fun invoke(ids: List<Long>): Observable<Boolean> = API.LOGIC.deleteSkuFromCart(ids)
}
