/*
 * Sends a delete request for the fragment's order id; throws if initialData is null.
 */
package com.obrinor.eride.ui.order

internal class DeleteOrderLambda(private val callback: OrderDetailFragment.OrderDetailDelegateCallback) : () -> Unit {

    override fun invoke() {
        callback.fragment.deleteOrderProxy.request(callback.fragment.initialData!!.id)
    }

}
