/*
 * Closes the spec dialog and reports an add-to-cart step when its control is clicked. The click
 * first detaches both observers from the view model, then dismisses the dialog, then calls
 * onNextStep, so the observers stop receiving view-model updates before the dialog goes away.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel

internal class AddToCartClickListener<T>(
    private val dialog: Dialog,
    private val viewModel: CommoditySpecViewModel,
    private val skuSelectedObserver: Observer<SkuBaseInfo?>,
    private val conditionObservable: Observer<Boolean>,
    private val activity: FragmentActivity,
    private val skuInfo: SkuBaseInfo,
    private val onNextStep: (SpecificationAction?, Boolean, T?) -> Unit,
    private val tagData: T?,
    private val style: SpecificationStyle,
    private val pickWay: PickWay
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.removeSkuSelectedObserver(skuSelectedObserver)
        viewModel.removeConditionMetObserver(conditionObservable)
        dialog.dismiss()
        // The false flag marks a confirmed step; SpecCloseAction passes true when the dialog is
        // closed without choosing.
        onNextStep(SpecificationAction.ADD_TO_SOPPING_CART, false, tagData)
    }
}
