/*
 * Writes the chosen points amount onto the fragment's saveOrderReq, and only after that asks the
 * fragment to refresh its total payable amount.
 */
package com.obrinor.eride.ui.optional

internal class OnModifyPointsForUseAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): (Long) -> Unit {
    /**
     * Invokes the function on the given [points].
     */
    override fun invoke(points: Long) {
        callback.fragment.saveOrderReq.points = points
        callback.fragment.updateTotalPayAmount()
    }
}
