/*
 * Invoking this action calls onMakeReserve on the supplied fragment callback; it holds no other
 * state.
 */
package com.obrinor.eride.ui.optional

/**
 * <pre>
 *     desc   : 显示价格详情时的预约动作
 * </pre>
 */
internal class OnShowPriceDetailAction(private val callback: OptionalPreviewFragment.OptionalPreviewDelegateCallback) : () -> Unit {
    override fun invoke() {
        callback.onMakeReserve()
    }
}
