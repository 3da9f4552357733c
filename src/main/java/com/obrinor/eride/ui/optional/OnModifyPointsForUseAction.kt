package com.obrinor.eride.ui.optional

internal class OnModifyPointsForUseAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (Long) -> Unit {
    /**
     * Invokes the function on the given [p1].
     */
    override fun invoke(p1: Long) {
        // Store the points before recalculating, so the new total includes them.
        callback.fragment.saveOrderReq.points = p1
        callback.fragment.updateTotalPayAmount()
    }
}
