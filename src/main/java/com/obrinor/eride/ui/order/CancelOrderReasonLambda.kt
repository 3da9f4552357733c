/*
 * Takes the chosen cancel reason and requests cancellation of the fragment's current order;
 * initialData must be non-null.
 */
package com.obrinor.eride.ui.order

import com.obrinor.eride.domain.argument.IdAndRemark

internal class CancelOrderReasonLambda(private val callback: OrderDetailFragment.OrderDetailDelegateCallback) : (String) -> Unit {

    override fun invoke(reason: String) {
        callback.fragment.cancelOrderProxy.request(IdAndRemark(callback.fragment.initialData!!.id, reason))
    }

}
