/*
 * Request step for the cancel-order proxy, forwarding the id and remark to API.LOGIC.cancelOrder
 * and returning its Observable.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.IdAndRemark

import io.reactivex.Observable

internal object CancelOrderLogic : (IdAndRemark) -> Observable<Boolean> {

    override fun invoke(it: IdAndRemark): Observable<Boolean> {
        return API.LOGIC.cancelOrder(it)
    }
}
