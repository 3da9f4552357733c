/*
 * Turns a refund request into the applyRefund API call and hands back its String Observable to the
 * caller.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ApplyRefundReq
import io.reactivex.Observable

internal object ApplyForRefundRequestLambda : Function1<ApplyRefundReq, Observable<String>> {

    override fun invoke(it: ApplyRefundReq): Observable<String> {
        return API.LOGIC.applyRefund(it)
    }

}
