/*
 * Fills a commodity spec selector dialog from its binding and shows it, reading and writing the
 * CommoditySpecViewModel shared with the activity. Two observers drive the view: one redraws
 * image, name and price for the selected SKU, the other enables the action buttons when the
 * condition is met. Every way out (close icon, back key, either button) first removes both
 * observers, then dismisses the dialog, then calls onNextStep with an action, a dismissed flag and
 * tagData. Spec groups are inflated into FlowLayouts whose tag taps add or remove specs in the
 * view model.
 */
package com.obrinor.eride.util

import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.DialogCommoditySpecSelectorBinding
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel
import com.obrinor.eride.widget.FlowLayout

/**
 * Used as a function of (binding, dialog), so all dialog settings come in through the constructor
 * and are applied when invoke runs.
 */
private class CommoditySpecSelectorDialogSetup(
    private val activity: FragmentActivity,
    private val skuInfo: SkuBaseInfo,
    private val onNextStep: (SpecificationAction?, Boolean, Any?) -> Unit,
    private val tagData: Any?,
    private val style: SpecificationStyle,
    private val pickWay: PickWay
) : Function2<DialogCommoditySpecSelectorBinding, Dialog, Unit> {

    companion object {
        /**
         * Observers are removed before dismissing because they are bound to the activity's
         * lifecycle and would otherwise keep updating a closed dialog.
         */
        private fun onAddToCartClicked(
            viewModel: CommoditySpecViewModel,
            skuSelectedObserver: Observer<SkuBaseInfo?>,
            conditionObservable: Observer<Boolean>,
            dialog: Dialog, onNextStep: (SpecificationAction?, Boolean, Any?) -> Unit, tagData: Any?, view: View?
        ) {
            with(viewModel) {
                removeSkuSelectedObserver(skuSelectedObserver)
                removeConditionMetObserver(conditionObservable)
            }
            dialog.dismiss()
            onNextStep(SpecificationAction.ADD_TO_SOPPING_CART, false, tagData)
        }

        /**
         * Picks the reported action from style and pickWay: WANT_BUY with PickWay.SELF gives
         * SELECT_STORE, SELECTOR with DELIVER gives BUY_NOW, and CHANGE_SKU gives a null action.
         * The flag is always false here, which sets it apart from the dismiss path that passes
         * true.
         */
        private fun onConfirmClicked(
            viewModel: CommoditySpecViewModel,
            skuSelectedObserver: Observer<SkuBaseInfo?>,
            conditionObservable: Observer<Boolean>, dialog: Dialog, style: SpecificationStyle,
            onNextStep: (SpecificationAction?, Boolean, Any?) -> Unit, pickWay: PickWay, tagData: Any?, view: View?
        ) {
            with(viewModel) {
                removeSkuSelectedObserver(skuSelectedObserver)
                removeConditionMetObserver(conditionObservable)
            }
            dialog.dismiss()
            when (style) {
                SpecificationStyle.SELECTOR, SpecificationStyle.WANT_BUY -> {
                    val action =
                        if (pickWay == PickWay.SELF) SpecificationAction.SELECT_STORE else SpecificationAction.BUY_NOW
                    onNextStep(action, false, tagData)
                }
                SpecificationStyle.ADD_TO_SOPPING_CART -> {
                    onNextStep(SpecificationAction.ADD_TO_SOPPING_CART, false, tagData)
                }
                SpecificationStyle.CHANGE_SKU -> {
                    onNextStep(null, false, tagData)
                }
            }
        }
    }

    override fun invoke(
        binding: DialogCommoditySpecSelectorBinding,
        dialog: Dialog
    ) {
        // Scoped to the activity, so piece and the selected specs live on the activity's instance
        // and not on the dialog.
        val viewModel = ViewModelProvider(activity)[CommoditySpecViewModel::class.java]
        // Tag key 33554433 holds the image URL currently shown in the commodity image.
        binding.ivCommodityImage.run {
            // The URL comes from the tag that the SKU observer sets below.
            setOnClickListener { Navigator.jumpToPhotoPreviewPage(activity, getTag(33554433) as String) }
        }
        // Keeps the stepper and viewModel.piece in sync both ways, and disables it when there are
        // no spec groups.
        binding.nevNumber.run {
            number = viewModel.piece
            onNumberChanged { viewModel.piece = it }
            isEnabled = !viewModel.allSpecGroup.isNullOrEmpty()
        }
        // A null SKU falls back to the skuInfo passed in, so the header never goes blank.
        var skuSelectedObserver = Observer<SkuBaseInfo?> { t ->
            with(t ?: skuInfo) {
                binding.ivCommodityImage.run {
                    // The image is reloaded only when the URL differs from the tagged one. The
                    // current drawable is used as the placeholder, so the old image stays on
                    // screen while the new one loads.
                    if (getTag(33554433) != imageUrl) {
                        setTag(33554433, imageUrl)
                        netWork(imageUrl,
                                placeholderDrawable = drawable ?: ResourcesCompat.getDrawable(resources, R.drawable.img_common_image_placeholder, null),
                                roundedCorners = 10F
                        )
                    }
                }
                binding.tvCommodityName.text = name
                binding.tvPrice.run {
                    typeface = AppModule.FontFace.iconFont
                    text = getPriceFormatted()
                }
            }
        }
        // Called once by hand so the header shows skuInfo before the LiveData emits anything.
        skuSelectedObserver.onChanged(skuInfo)
        viewModel.observerSkuSelected(activity, skuSelectedObserver)
        val conditionObservable = Observer<Boolean> {
            binding.btnOperation1.isEnabled = it
            binding.btnOperation2.isEnabled = it
        }
        viewModel.observerConditionMet(activity, conditionObservable)
        // Shared by the close icon and the back key. It reports a null action with the flag set to
        // true.
        val dismissAction = {
            with(viewModel) {
                removeSkuSelectedObserver(skuSelectedObserver)
                removeConditionMetObserver(conditionObservable)
            }
            dialog.dismiss()
            onNextStep(null, true, tagData)
        }
        binding.ivCloseSelector.setOnClickListener { dismissAction() }
        binding.btnOperation1.run {
            // The add-to-cart button only appears for SELECTOR style.
            if (style != SpecificationStyle.SELECTOR) {
                isVisible = false
            } else {
                setOnClickListener {
                    onAddToCartClicked(
                        viewModel, skuSelectedObserver, conditionObservable,
                        dialog, onNextStep, tagData, it
                    )
                }
                isVisible = true
            }
        }
        binding.btnOperation2.run {
            // For example, CHANGE_SKU gives "sure", WANT_BUY with DELIVER gives "buy now",
            // WANT_BUY with SELF gives "select store", and SELECTOR always gives "buy now".
            setText(
                when {
                    style.isIn(SpecificationStyle.ADD_TO_SOPPING_CART, SpecificationStyle.CHANGE_SKU) -> R.string.sure
                    pickWay == PickWay.DELIVER || style == SpecificationStyle.SELECTOR -> R.string.buy_now
                    else -> R.string.select_store
                }
            )
            setOnClickListener {
                onConfirmClicked(
                    viewModel, skuSelectedObserver, conditionObservable,
                    dialog, style, onNextStep, pickWay, tagData, it
                )
            }
        }
        // Returning true consumes the back key, so the dialog's default cancel cannot close it
        // without removing the observers.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAction()
                true
            } else false
        }
        // allSpecGroup must be non-null at this point, and the list is sized to one FlowLayout per
        // group.
        val specFlowLayouts = ArrayList<FlowLayout>(viewModel.allSpecGroup!!.size)
        binding.llSpecsContainer.run {
            for (specGroup in viewModel.allSpecGroup!!) {
                val groupView = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_commodity_spec_group, this, false)
                groupView.findViewById<TextView>(R.id.tvSpecGroupName).setText(specGroup.name)
                val flowLayout = groupView.findViewById<FlowLayout>(R.id.flCommoditySpecs)
                specFlowLayouts += flowLayout
                flowLayout.run {
                    setOnTagClickListener(true) { _, view: View, item: Specification?, _ ->
                        if (view.isSelected) {
                            viewModel.removeSpec(item!!)
                        } else {
                            viewModel.addSpec(item!!)
                        }
                        // Every group's layout is redrawn from the updated view model state, not
                        // only the group that was tapped.
                        specFlowLayouts.forEach { it.refresh() }
                    }
                    setTags(specGroup.specs)
                }
                addView(groupView)
            }
        }
        // Showing a dialog for a destroyed activity would fail, so the dialog stays hidden in that
        // case.
        if (!activity.isDestroyed) {
            dialog.show()
        }
    }

}
