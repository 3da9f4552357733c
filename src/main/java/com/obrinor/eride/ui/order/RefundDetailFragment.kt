/*
 * Shows one refund's details, loaded by an id read from the fragment arguments, and reacts to the
 * view's actions on that loaded data. The base presenter takes the id from getInitialRequestId,
 * fetches the data through getApiObservable and talks to the view through the callback from
 * getViewCallback. The callback acts on initialData, so its buttons only do something once data is
 * present. The options menu adds a customer-service call that the user must confirm first. The
 * companion writes the id into an Intent under the same key that requestId later reads.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.RefundDetailInfo
import com.obrinor.eride.domain.model.RefundStatus
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.copy
import io.reactivex.Observable

class RefundDetailFragment :
    CommonFragmentPresenter<RefundDetailDelegate, RefundDetailDelegate.Callback, Long, RefundDetailInfo, RefundDetailInfo>() {

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments, and
     * getLong falls back to 0 when the key is absent.
     */
    private val requestId by lazy {
        requireArguments().getLong(KEY_ORDER_SKU_ID)
    }

    /**
     * Lazy so that getViewCallback hands the view the same callback instance on every call.
     */
    private val callback by lazy { RefundDetailDelegateCallback() }

    private inner class RefundDetailDelegateCallback : CommonDelegateCallbackImpl(),
        RefundDetailDelegate.Callback {
        /**
         * Does nothing when initialData or its return address is null. Otherwise it joins name,
         * phone and address with single spaces, and the success toast appears only when copy
         * reports true.
         */
        override fun onCopyExpressInfo() {
            initialData?.salesReturnAddress.let { salesReturnAddress ->
                if (salesReturnAddress != null) {
                    val copyString =
                        "${salesReturnAddress.receiveName} ${salesReturnAddress.receivePhone} ${salesReturnAddress.address}"
                    if (copyString.copy(requireContext())) {
                        ToastUtil.showShortToast(R.string.copy_success)
                    }
                }
            }
        }

        /**
         * There are three outcomes. A REJECTED refund with refundablePiece 2 opens the refund
         * editor with the SKU and the refundable express fee. A REJECTED refund with
         * refundablePiece 0 only shows an error toast. Any other status opens the express-info
         * editor with the refund id.
         */
        override fun onOperationButtonClick() {
            val refundDetailInfo = initialData
            if (refundDetailInfo != null) {
                if (refundDetailInfo.refundStatus == RefundStatus.REJECTED) {
                    if (refundDetailInfo.refundTargetSku.refundablePiece > 0) {
                        Navigator.jumpToRefundEditorPage(
                            requireActivity(),
                            refundDetailInfo.refundTargetSku,
                            refundDetailInfo.refundableExpressFee
                        )
                    } else ToastUtil.showErrorToast(R.string.this_goods_can_not_operation)
                } else Navigator.jumpToEditExpressInfoPage(
                    requireActivity(),
                    refundDetailInfo.id,
                    refundDetailInfo.refundTargetSku
                )
            }
        }
    }

    /**
     * Called by the base presenter with the request id to fetch the refund detail from the logic
     * API.
     */
    override fun getApiObservable(requestData: Long): Observable<RefundDetailInfo> {
        return API.LOGIC.getRefundDetail(requestData)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Added after super, so the customer-service item comes after any items the base class
        // adds.
        inflater.inflate(R.menu.customer_service, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_customer_service -> {
                // The number comes from the current environment config. The phone call is placed
                // only from the dialog's confirm action, and returning true marks the item as
                // handled.
                val customServicePhone = EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER
                StyleHelper.showConfirmDialogOnSure(
                    requireActivity(),
                    null,
                    "\u547c\u53eb $customServicePhone"
                ) {
                    DeviceUtil.callPhone(requireActivity(), customServicePhone)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getInitialRequestId() = requestId

    override fun getViewCallback(): RefundDetailDelegate.Callback {
        return callback
    }

    override fun getSetupMode(): Int {
        return 18
    }

    companion object {
        private const val KEY_ORDER_SKU_ID = "key_order_sku_id"

        /**
         * Must use the same key that requestId reads. Without it the fragment reads the default id
         * 0, or fails if it has no arguments at all.
         */
        fun setOrderSkuId(intent: Intent, orderSkuId: Long) {
            intent.putExtra(KEY_ORDER_SKU_ID, orderSkuId)
        }
    }
}
