package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.model.StoreListItem

internal class OnSelectStoreAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (Int, StoreListItem?) -> Unit {
    /**
     * Invokes the function on the given arguments.
     */
    override fun invoke(p1: Int, p2: StoreListItem?) {
        // A null store is ignored and p1 is unused; storeId is saved before coupons reload.
        p2?.run {
            callback.fragment.saveOrderReq.storeId = id
            callback.fragment.viewDelegate?.onPickupStoreSelected(this)
            callback.fragment.loadAvailableCouponList(id)
        }
    }
}
