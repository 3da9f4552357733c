package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.model.CouponInfo

internal class OnSelectCouponAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (CouponInfo?) -> Unit {
    /**
     * Invokes the function on the given [coupon].
     */
    override fun invoke(coupon: CouponInfo?) {
        // coupon may be null and is passed to onCouponSelected unchanged.
        callback.fragment.onCouponSelected(coupon)
    }
}
