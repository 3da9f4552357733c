/*
 * Submits an optional order by passing the request unchanged to API.LOGIC.createOptionalOrder; the
 * returned Observable emits a CreateOrderResult describing the new order.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CreateOptionalOrderReq
import com.obrinor.eride.domain.model.CreateOrderResult
import io.reactivex.Observable

internal object OnPayRequestSource: (CreateOptionalOrderReq) -> Observable<CreateOrderResult> {
    /**
     * Performs this operation.
     */
    override fun invoke(req: CreateOptionalOrderReq): Observable<CreateOrderResult> = API.LOGIC.createOptionalOrder(req)
}
