/*
 * A callable that, when invoked, sends the user to the optional-configuration preview page through
 * the folding fragment's delegate callback.
 */
package com.obrinor.eride.ui.optional

internal class CarPartsFoldingPriceDetailAction(
    private val callback: CarPartsFoldingFragment.CarPartsFoldingDelegateCallback) : () -> Unit {
    override fun invoke() {
        // 查看价格明细时跳转到配置预览页
        callback.jumpToOptionalPreviewPage()
    }
}
