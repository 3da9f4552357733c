/*
 * A callable that, when invoked, moves the normal parts fragment on to its next step.
 */
package com.obrinor.eride.ui.optional

internal class CarPartsNormalPriceDetailAction(private val fragment: CarPartsNormalFragment) : () -> Unit {
    override fun invoke() {
        // 查看价格明细时进入下一步
        fragment.onGoNextStep()
    }
}
