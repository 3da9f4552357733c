/*
 * Requests receipt confirmation for the fragment's order id; throws if initialData is null.
 */
package com.obrinor.eride.ui.order

internal class ConfirmReceiveLambda(private val callback: OrderDetailFragment.OrderDetailDelegateCallback) : () -> Unit {

    override fun invoke() {
        callback.fragment.confirmReceiveProxy.request(callback.fragment.initialData!!.id)
    }

}
