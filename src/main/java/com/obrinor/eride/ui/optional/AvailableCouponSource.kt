/*
 * Fetches the coupons usable for a request by passing it unchanged to
 * API.LOGIC.getCouponListByStoreAndSku and returning that Observable list without any mapping.
 */
package com.obrinor.eride.ui.optional

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.GetAvailableCouponReq
import com.obrinor.eride.domain.model.CouponInfo
import io.reactivex.Observable

internal object AvailableCouponSource: (GetAvailableCouponReq) -> Observable<List<CouponInfo>> {
    /**
     * Performs this operation.
     */
    override fun invoke(req: GetAvailableCouponReq): Observable<List<CouponInfo>> = API.LOGIC.getCouponListByStoreAndSku(req)
}
