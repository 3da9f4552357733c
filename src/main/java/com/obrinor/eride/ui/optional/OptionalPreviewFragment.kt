/*
 * Previews a complete car configuration and keeps it saved on the server as the user changes it.
 * Initial data arrives as a Serializable in the arguments and is pushed into the shared view model
 * and the delegate. The version, part and commodity dialogs all end in checkAndRefreshSelected,
 * which sends a save only when the request differs from lastSavedReq. A successful save returns
 * the data as the activity result, moves lastSavedReq forward and redraws. A failed save rolls the
 * selection flags back to the last saved sku and drops the sku that failed. Reserving requests
 * pre-order info and then opens the order page.
 */
package com.obrinor.eride.ui.optional

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.formatPriceToReal
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.OptionalSaveReq
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.jumpToCreateOptionalOrderPage
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.showOptionalChangeCommodityDialog
import com.obrinor.eride.showOptionalChangePartDialog
import com.obrinor.eride.showOptionalChangeVersionDialog
import com.obrinor.eride.showOptionalPriceDetailDialog
import com.obrinor.eride.util.StyleHelper

class OptionalPreviewFragment : BaseFragmentPresenter<OptionalPreviewDelegate, OptionalPreviewDelegate.Callback>() {
    companion object {
        private const val KEY_OPTIONAL_DETAIL_DATA = "key_optional_detail_data"

        /**
         * Writes the data into the intent under the same key that initData later looks up in the
         * fragment arguments.
         */
        fun setInitData(intent: Intent, optionalData: CarOptionalData) {
            intent.putExtra(KEY_OPTIONAL_DETAIL_DATA, optionalData)
        }
    }

    private val saveOptionalProxy by lazy {
        // The proxy is keyed by the CarOptionalData passed to request, and its success and failure
        // callbacks receive that same object as their first argument.
        ProxyFactory.createIdProxy<CarOptionalData, Boolean> { data ->
            API.LOGIC.saveOptional(data.saveReq)
        }
    }
    private val viewModel by lazy { ViewModelProvider(requireActivity())[CarOptionalViewModel::class.java] }
    private val initData: CarOptionalData? by lazy {
        arguments?.let {
            // API 33 added a type-checked lookup. Older versions use the deprecated call with a
            // safe cast, so a value of the wrong type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(KEY_OPTIONAL_DETAIL_DATA, CarOptionalData::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializable(KEY_OPTIONAL_DETAIL_DATA) as? CarOptionalData
            }
        }
    }

    /**
     * This is the request last known to be persisted and the baseline for skipping redundant
     * saves. It is seeded from initData in onCreate.
     */
    private var lastSavedReq: OptionalSaveReq? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        lastSavedReq = initData?.saveReq
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The proxy shows progress while saving and is bound to the view lifecycle, so its
        // callbacks stop with the view.
        saveOptionalProxy.progress(context).bind(viewLifecycleOwner).onSuccess { optionalData, _ ->
            OkActivityResult.setResultData(requireActivity(), optionalData, false)
            lastSavedReq = optionalData.saveReq
            viewDelegate?.setInitialData(optionalData)
        }.onFailed { optionalData, error ->
            // Restore the selection of the last saved sku and drop the sku that failed to save.
            val originSkuId = optionalData.selectedSku.skuId
            // For example, if the last saved sku has partsIds [1, 4], then only the version or
            // part with id 1 or 4 stays selected. If no sku matches, for instance because
            // lastSavedReq is null, the flags are left as they are.
            val item = optionalData.skuList.find { it.skuId == lastSavedReq?.skuId }
            if (item != null) {
                optionalData.carVersions.forEach {
                    it.isSelected = item.partsIds.contains(it.id)
                }
                optionalData.optionalGroups.flatMap { it.partsList }.forEach {
                    it.isSelected = item.partsIds.contains(it.id)
                }
            }
            // The failed sku is removed whether or not a rollback happened, and lastSavedReq stays
            // unchanged, so the next comparison is still made against the last successful save.
            optionalData.skuList = optionalData.skuList.filter { it.skuId != originSkuId }
            ToastUtil.showErrorToast(error.displayMessage)
        }
    }

    override fun onViewDelegateBound(vd: OptionalPreviewDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // Without init data, the view model is never seeded and only the retry view is shown.
        if (initData != null) {
            viewModel.setInitData(initData!!)
            vd.setInitialData(initData!!)
        } else {
            vd.showRetryView(R.string.data_lost)
        }
    }

    override val viewCallback: OptionalPreviewDelegate.Callback by lazy {
        OptionalPreviewDelegateCallback()
    }

    inner class OptionalPreviewDelegateCallback : OptionalPreviewDelegate.Callback {
        override fun onMakeReserve() {
            // A new proxy is built on every call, and only success is handled here, by navigating
            // with the returned pre-order info.
            val proxy = ProxyFactory.createProxy<OptionalPreOrderInfo> {
                API.LOGIC.optionalPreOrder()
            }
            proxy.onSuccess { preOrderInfo ->
                Navigator.jumpToCreateOptionalOrderPage(requireActivity(), preOrderInfo)
            }.request()
        }

        override fun onChangeVersion() {
            StyleHelper.showOptionalChangeVersionDialog(requireActivity()) {
                checkAndRefreshSelected()
            }
        }

        override fun onChangePart(partGroupId: Long) {
            StyleHelper.showOptionalChangePartDialog(requireActivity(), partGroupId) {
                checkAndRefreshSelected()
            }
        }

        override fun onChangeCommodity(skuId: Long) {
            StyleHelper.showOptionalChangeCommodityDialog(requireActivity()) {
                checkAndRefreshSelected()
            }
        }

        override fun onShowPriceDetail() {
            StyleHelper.showOptionalPriceDetailDialog(
                requireActivity(),
                getString(R.string.rmb_amount, viewModel.totalPrice.formatPriceToReal()),
                viewModel.priceDetail,
                getString(R.string.make_reserve_now)
            ) {
                onMakeReserve()
            }
        }
    }

    /**
     * Nothing is sent when the view model has no data or when its saveReq matches the last saved
     * one, so closing a dialog without a real change does not send a save.
     */
    internal fun checkAndRefreshSelected() {
        viewModel.optionalData?.let {
            if (!it.saveReq.theSame(lastSavedReq)) {
                saveOptionalProxy.request(it)
            }
        }
    }
}
