/*
 * Shows the optional accessories from the activity-wide CarOptionalViewModel as a folding list and
 * keeps the sold-out state and total price up to date. The list is filled when the delegate is
 * bound and filled again whenever the view model's initial data changes. Only the sold-out state
 * and price are refreshed when the selection changes. Taps on list items pass selection or removal
 * to the view model. Both the price-detail dialog and the operation button end in the same save
 * call.
 */
package com.obrinor.eride.ui.optional

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obrinor.eride.domain.formatPriceToReal
import com.kelin.uikit.presenter.NormalItemListFragment
import com.obrinor.eride.R
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.showOptionalPriceDetailDialog
import com.obrinor.eride.ui.optional.cell.CarPartsFoldingCell
import com.obrinor.eride.util.StyleHelper

/**
 * 车型可选配件根页面中Folding Card的列表页。
 */
class CarPartsFoldingFragment : NormalItemListFragment<CarPartsFoldingDelegate, CarPartsFoldingDelegate.Callback, CarPartsFoldingCell>() {

    /**
     * Scoping the view model to the activity gives every fragment in that activity the same
     * instance, and so the same selection.
     */
    private val viewModel: CarOptionalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CarOptionalViewModel::class.java)
    }

    override val viewCallback: CarPartsFoldingDelegate.Callback by lazy { CarPartsFoldingDelegateCallback() }

    override fun onViewDelegateBound(vd: CarPartsFoldingDelegate, savedInstanceState: Bundle?) {
        //初始化数据
        setInitData(vd)

        // Both observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed. They read viewDelegate at the time they fire.
        viewModel.doOnOptionalChanged(viewLifecycleOwner) {
            viewDelegate?.updateSoldOutStatus(viewModel.requireSelectedSku.isSoldOut,viewModel.totalPrice)
        }
        viewModel.doOnInitDataChanged(viewLifecycleOwner){
            setInitData(viewDelegate)
        }
    }

    /**
     * The delegate parameter is nullable because the observer passes viewDelegate. When it is
     * null, nothing happens.
     */
    private fun setInitData(vd:CarPartsFoldingDelegate?) {
        vd?.run {
            // One cell is made per commodity, in the view model's order.
            setInitData(viewModel.optionalCommodities.map { CarPartsFoldingCell(it)})
            updateSoldOutStatus(viewModel.requireSelectedSku.isSoldOut,viewModel.totalPrice)
        }
    }

    override fun onInterceptListItemClick(position: Int, item: CarPartsFoldingCell): Boolean {
        // The item's isSelected value at click time decides whether it is reported as selected or
        // removed.
        if (item.item.isSelected){
            viewModel.onOptionalCommoditySelected(item.item)
        }else{
            viewModel.onOptionalCommodityRemoved(item.item)
        }
        // The parent's result is returned, so this method never changes whether the default click
        // handling runs.
        return super.onInterceptListItemClick(position, item)
    }

    inner class CarPartsFoldingDelegateCallback : NormalItemListDelegateCallbackImpl(), CarPartsFoldingDelegate.Callback {
        override fun onCheckOptionalPriceDetail() {
            // The dialog title is the current total price, formatted and placed into the currency
            // string.
            val title = (getString(R.string.rmb_amount,viewModel.totalPrice.formatPriceToReal()))
            val groups = viewModel.priceDetail
            val operationText = getString(R.string.preview_optional)
            // The dialog's action button does the same thing as the page's own operation button.
            StyleHelper.showOptionalPriceDetailDialog(requireActivity(),title,groups,operationText) {
                jumpToOptionalPreviewPage()
            }
        }

        override fun onOperationButtonClick() {
            jumpToOptionalPreviewPage()
        }

        internal fun jumpToOptionalPreviewPage() {
            // Both entry points end here, so the selection is saved through the view model in the
            // same way from either one.
            viewModel.onSaveOptional()
        }

    }


}
