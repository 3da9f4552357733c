/*
 * Handles the click that closes the spec-selection dialog without choosing a style. It detaches
 * both observers from the view model, calls onNextStep with a null style, a true flag and the tag
 * data, then dismisses the dialog.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import com.obrinor.eride.model.vm.CommoditySpecViewModel

/**
 * 关闭规格选择弹窗
 */
class CommoditySpecClickListener(
    private val model: CommoditySpecViewModel,
    private val skuSelectedObserver: Observer<Sku?>,
    private val conditionMetObserver: Observer<Boolean>,
    private val dialog: Dialog,
    private val onNextStep: (Any?, Boolean, Any?) -> Unit,
    private val tagData: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        model.removeSkuSelectedObserver(skuSelectedObserver)
        model.removeConditionMetObserver(conditionMetObserver)
        onNextStep(null, true, tagData)
        dialog.dismiss()
    }
}
