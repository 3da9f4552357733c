/*
 * Closes the spec-selection dialog as a plain function. It removes both observers from the view
 * model and calls onNextStep with a null style, a true flag and the tag data. It then dismisses
 * the dialog, in the same order as the close click listener.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.lifecycle.Observer
import com.obrinor.eride.model.vm.CommoditySpecViewModel

private class CommoditySpecCloseDialog(
    private val viewModel: CommoditySpecViewModel,
    private val skuSelectedObserver: Observer<Sku?>,
    private val conditionMetObserver: Observer<Boolean>,
    private val onNextStep: (Any?, Boolean, Any?) -> Unit,
    private val tagData: Any?,
    private val dialog: Dialog
) : () -> Unit {
    
    override fun invoke() {
        viewModel.removeSkuSelectedObserver(skuSelectedObserver)
        viewModel.removeConditionMetObserver(conditionMetObserver)
        onNextStep(null, true, tagData)
        dialog.dismiss()
    }
}
