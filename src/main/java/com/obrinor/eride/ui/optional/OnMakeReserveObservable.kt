/*
 * A stateless function object that requests optional pre-order info from the logic API as an
 * Observable.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import io.reactivex.Observable

object OnMakeReserveObservable : () -> Observable<OptionalPreOrderInfo> {
    override fun invoke(): Observable<OptionalPreOrderInfo> = API.LOGIC.optionalPreOrder()
}
