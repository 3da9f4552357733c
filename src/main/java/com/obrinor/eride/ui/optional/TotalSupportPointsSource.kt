/*
 * Asks API.LOGIC.getOptionalSupportPoints for the points supported by the given order request,
 * passing it unchanged and emitting the result as a Long.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CreateOptionalOrderReq
import io.reactivex.Observable

internal object TotalSupportPointsSource: (CreateOptionalOrderReq) -> Observable<Long> {
    /**
     * Performs this operation.
     */
    override fun invoke(req: CreateOptionalOrderReq): Observable<Long> = API.LOGIC.getOptionalSupportPoints(req)
}
