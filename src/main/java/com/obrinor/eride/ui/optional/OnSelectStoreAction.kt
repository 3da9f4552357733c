package com.obrinor.eride.ui.optional

import com.obrinor.eride.domain.model.StoreListItem

internal class OnSelectStoreAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (Int, StoreListItem?) -> Unit {
    /**
     * Invokes the function on the given arguments.
     */
    override fun invoke(position: Int, store: StoreListItem?) {
        // A null store is ignored and position is unused; storeId is saved before coupons reload.
        store?.run {
            callback.fragment.saveOrderReq.storeId = id
            callback.fragment.viewDelegate?.onPickupStoreSelected(this)
            callback.fragment.loadAvailableCouponList(id)
        }
    }
}
