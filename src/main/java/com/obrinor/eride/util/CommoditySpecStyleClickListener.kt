/*
 * Handles the click that finishes spec selection. It detaches both observers from the view model,
 * calls onNextStep with the chosen style, a false flag and the tag data, then dismisses the
 * dialog. The flag is the opposite of the one sent by the close listener.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel

/**
 * 完成规格选择并进入下一步
 */
class CommoditySpecStyleClickListener(
    private val model: CommoditySpecViewModel,
    private val skuSelectedObserver: Observer<Sku?>,
    private val conditionMetObserver: Observer<Boolean>,
    private val dialog: Dialog,
    private val style: SpecificationStyle,
    private val onNextStep: (Any?, Boolean, Any?) -> Unit,
    private val pickWay: PickWay,
    private val tagData: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        model.removeSkuSelectedObserver(skuSelectedObserver)
        model.removeConditionMetObserver(conditionMetObserver)
        onNextStep(style, false, tagData)
        dialog.dismiss()
    }
}
