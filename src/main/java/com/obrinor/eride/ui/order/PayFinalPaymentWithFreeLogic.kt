/*
 * Request step for the final-payment-with-free proxy: sends only the order's mainId to
 * API.LOGIC.payFinalPaymentWithFree and returns its Observable.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.StatefulOrder

import io.reactivex.Observable

internal object PayFinalPaymentWithFreeLogic : (StatefulOrder) -> Observable<Boolean> {

    override fun invoke(it: StatefulOrder): Observable<Boolean> {
        return API.LOGIC.payFinalPaymentWithFree(it.mainId)
    }
}
