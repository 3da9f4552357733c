/*
 * Closes the spec dialog without a chosen action. It detaches both observers, reports a null
 * action with the true flag to onNextStep, then dismisses the dialog. Because it is a () -> Unit,
 * it can be passed to BackKeyCloseListener or CloseClickListener as their closeDialog.
 */
package com.obrinor.eride.util

import android.app.Dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel

internal class SpecCloseAction<T>(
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
) : () -> Unit {
    override fun invoke() = runAndClose()
    fun runAndClose() {
        viewModel.removeSkuSelectedObserver(skuSelectedObserver)
        viewModel.removeConditionMetObserver(conditionObservable)
        // Here onNextStep runs before the dialog is dismissed, the reverse of the order in
        // SpecActionClickListener.
        onNextStep(null, true, tagData)
        dialog.dismiss()
    }
}
