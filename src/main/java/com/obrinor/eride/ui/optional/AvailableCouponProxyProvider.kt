/*
 * Supplies a data proxy keyed by coupon request: each invocation asks ProxyFactory for an id
 * proxy, whose loads run AvailableCouponSource with the request as key.
 */
package com.obrinor.eride.ui.optional

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.GetAvailableCouponReq
import com.obrinor.eride.domain.model.CouponInfo

internal object AvailableCouponProxyProvider: () -> IdDataProxy<GetAvailableCouponReq, List<CouponInfo>> {
    /**
     * Invokes the function.
     */
    override fun invoke(): IdDataProxy<GetAvailableCouponReq, List<CouponInfo>> = ProxyFactory.createIdProxy { AvailableCouponSource(it) }
}
