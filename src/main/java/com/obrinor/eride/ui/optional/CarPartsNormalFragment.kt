/*
 * Shows and edits one group of car parts, reading its group id from the fragment arguments and
 * sharing selection state through the activity-scoped CarOptionalViewModel. When the view delegate
 * binds, the fragment fills it with the view model's current data and subscribes to option and
 * init-data changes, so those changes refresh the images, price and content. The operation button
 * and the price-detail dialog both lead to onGoNextStep, which asks the view model to advance and
 * saves the selection when it cannot.
 */
package com.obrinor.eride.ui.optional

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obrinor.eride.domain.formatPriceToReal
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.showOptionalPriceDetailDialog
import com.obrinor.eride.util.StyleHelper

class CarPartsNormalFragment : BaseFragmentPresenter<CarPartsNormalDelegate, CarPartsNormalDelegate.Callback>() {
    companion object {
        private const val KEY_CAR_PARTS_GROUP_ID = "key_car_parts_group_id"

        /**
         * The group id goes into the arguments bundle, so it survives fragment recreation and
         * partsGroupId can read it back lazily.
         */
        fun createInstance(groupId: Long): CarPartsNormalFragment {
            val fragment = CarPartsNormalFragment()
            val args = Bundle()
            args.putLong(KEY_CAR_PARTS_GROUP_ID, groupId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so every parts fragment and the host activity work on one selection
     * state.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[CarOptionalViewModel::class.java] }
    private val partsGroupId by lazy { requireArguments().getLong(KEY_CAR_PARTS_GROUP_ID) }

    override fun onViewDelegateBound(vd: CarPartsNormalDelegate, savedInstanceState: Bundle?) {
        // optionalData must already be set on the view model before this view binds, or the
        // non-null assertion throws.
        vd.setInitialData(viewModel.optionalData!!)
        vd.setOperationButtonText(viewCallback.operationButtonText)
        // Observers are tied to the view lifecycle, and viewDelegate is accessed null-safely
        // because it may be gone when a change arrives.
        viewModel.doOnOptionalChanged(viewLifecycleOwner) {
            viewDelegate?.setPartImageAndPrice(it!!, viewModel.optionalData!!.totalPrice)
        }
        viewModel.doOnInitDataChanged(viewLifecycleOwner) {
            viewDelegate?.setInitialData(it)
        }
    }

    override val viewCallback: CarPartsNormalDelegate.Callback by lazy { CarPartsNormalDelegateCallback(partsGroupId) }


    internal fun onGoNextStep() {
        val value = viewModel.onGoToNextStep(partsGroupId)
        // The result is a nullable Boolean: only an explicit false triggers a save, while true or
        // null leave the step handling to the view model.
        if (value == false) {
            viewModel.onSaveOptional()
        }
    }

    private inner class CarPartsNormalDelegateCallback(override val partGroupId: Long) : CarPartsNormalDelegate.Callback {
        override fun onOperationButtonClick() {
            onGoNextStep()
        }

        override fun onCheckOptionalPriceDetail() {
            StyleHelper.showOptionalPriceDetailDialog(
                requireActivity(),
                getString(R.string.rmb_amount, viewModel.totalPrice.formatPriceToReal()),
                viewModel.priceDetail,
                viewModel.getOperationButtonTextByGroupId(partsGroupId)
            ) {
                onGoNextStep()
            }
        }

        override fun onPartSelected(part: CarParts) {
            viewModel.onPartsSelected(part)
        }

        /**
         * This is a getter rather than a stored value, so the text follows the view model's state
         * each time it is read.
         */
        override val operationButtonText: String
            get() = viewModel.getOperationButtonTextByGroupId(partsGroupId)

    }
}
