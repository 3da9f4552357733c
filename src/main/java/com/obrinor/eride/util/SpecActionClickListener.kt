/*
 * Handles the spec dialog's confirm click. It detaches both observers, dismisses the dialog, then
 * turns the dialog's style and pick way into the action passed to onNextStep, always with the
 * false flag and tagData.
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

internal class SpecActionClickListener<T>(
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
        // SELECTOR and WANT_BUY lead to SELECT_STORE when pickWay is SELF and to BUY_NOW for any
        // other pick way.
        when (style) {
            SpecificationStyle.SELECTOR, SpecificationStyle.WANT_BUY -> {
                if (pickWay == PickWay.SELF) {
                    onNextStep(SpecificationAction.SELECT_STORE, false, tagData)
                } else {
                    onNextStep(SpecificationAction.BUY_NOW, false, tagData)
                }
            }
            SpecificationStyle.ADD_TO_SOPPING_CART -> { // Add to shopping cart.
                onNextStep(SpecificationAction.ADD_TO_SOPPING_CART, false, tagData)
            }
            // CHANGE_SKU reports a null action; the false flag is all that tells it apart from
            // SpecCloseAction's null with true.
            SpecificationStyle.CHANGE_SKU -> {
                onNextStep(null, false, tagData)
            }
            else -> {}
        }
    }
}
