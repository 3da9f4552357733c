/*
 * Passes a chosen reason string to the fragment's view delegate, if one exists.
 */
package com.obrinor.eride.ui.order

internal class ApplyForRefundReasonLambda(private val callback: ApplyForRefundFragment.ApplyForRefundDelegateCallback) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        callback.fragment.viewDelegate?.setReason(it)
    }
}
