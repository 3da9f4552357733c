/*
 * Handles the price-detail action by calling the callback's onPay; no other work happens here.
 */
package com.obrinor.eride.ui.optional

internal class OnCheckPriceDetailAction(private val callback: CreateOptionalOrderFragment.CreateOptionalOrderDelegateCallback): () -> Unit {
    /**
     * Performs this operation.
     */
    override fun invoke() {
        callback.onPay()
    }
}
