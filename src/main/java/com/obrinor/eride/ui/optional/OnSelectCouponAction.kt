package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.model.CouponInfo

internal class OnSelectCouponAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (CouponInfo?) -> Unit {
    /**
     * Invokes the function on the given [p1].
     */
    override fun invoke(p1: CouponInfo?) {
        // p1 may be null and is passed to onCouponSelected unchanged.
        callback.fragment.onCouponSelected(p1)
    }
}
