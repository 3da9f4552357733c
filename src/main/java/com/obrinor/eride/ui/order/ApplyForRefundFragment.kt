/*
 * Builds a refund application for one order SKU. setSkuInfo writes the SKU and the refundable
 * express fee into an Intent, and they are read back from the arguments. A single ApplyRefundReq,
 * keyed by the SKU id, is built lazily. The view callback shares that same request with the
 * delegate and fills it in as the user edits the remark and images. It then submits the request
 * through the refund API with a progress indicator, shows a toast and closes the activity on
 * success.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ApplyRefundReq
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.jumpToRefundRemarkEditorPage
import com.obrinor.eride.model.RefundHelper
import com.obrinor.eride.model.RefundRemarkInfo
import com.obrinor.eride.showCancelOrderReasonSelectorDialog
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import java.io.Serializable

class ApplyForRefundFragment : BaseFragmentPresenter<ApplyForRefundDelegate, ApplyForRefundDelegate.Callback>() {

    /**
     * This uses the same key that setSkuInfo writes, and Bundle.getLong yields 0 when the key is
     * missing.
     */
    private val refundableExpressFee by lazy { requireArguments().getLong(KEY_EXPRESS_FEE) }
    /**
     * On API 33 and above (TIRAMISU) this uses the typed getSerializable overload, and below that
     * a safe cast. Either way, a missing or wrong-typed value throws NullPointerException on first
     * access instead of yielding null.
     */
    private val skuInfo: OrderSkuInfo by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getSerializable(KEY_REFUND_SKU_INFO, OrderSkuInfo::class.java)
        else requireArguments().getSerializable(KEY_REFUND_SKU_INFO) as? OrderSkuInfo)
            ?: throw NullPointerException("The name of $KEY_REFUND_SKU_INFO must not be null!")
    }
    /**
     * The callback's applyRefundReq is this same object, passed through its constructor, so remark
     * edits land in what onCommitApply sends.
     */
    internal val refundApplyReq by lazy { ApplyRefundReq(skuInfo.id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun getViewCallback(): ApplyForRefundDelegate.Callback = viewCallback

    /**
     * This is created on the first getViewCallback call, which forces skuInfo, so the arguments
     * must already be present by then.
     */
    override val viewCallback: ApplyForRefundDelegate.Callback by lazy {
        ApplyForRefundDelegateCallback(skuInfo, refundApplyReq, refundableExpressFee)
    }

    inner class ApplyForRefundDelegateCallback(
            override val skuInfo: OrderSkuInfo,
            override val applyRefundReq: ApplyRefundReq,
            override val refundableExpressFee: Long
    ) : ApplyForRefundDelegate.Callback {
        val fragment get() = this@ApplyForRefundFragment
        override fun onEditRefundRemark() {
            // The editor is seeded with the current remark and images. A null result leaves both
            // the request and the view unchanged.
            Navigator.jumpToRefundRemarkEditorPage(requireActivity(), RefundRemarkInfo(refundApplyReq.refundDesc, refundApplyReq.describeImageList)) { _, it ->
                it?.apply {
                    refundApplyReq.refundDesc = it.remark
                    refundApplyReq.describeImageList = it.attachments
                    viewDelegate?.setRemarkInfo(it)
                }
            }
        }

        override fun onSelectReason(isOnlyRefund: Boolean) {
            // The current request reason is passed as the preselected value. The list of choices
            // is passed as an array and depends on whether this is refund-only or a sales return.
            StyleHelper.showCancelOrderReasonSelectorDialog(requireActivity(), getString(R.string.refund_reason),
                    true,
                    refundApplyReq.reason,
                    (if (isOnlyRefund) RefundHelper.REASON_BY_ONLY_REFUND else RefundHelper.REASON_BY_SALES_RETURN)
            ) { viewDelegate?.setReason(it) }
        }

        override fun onCommitApply() {
            // The proxy sends the request to applyRefund; on success the returned value t is shown
            // as a success toast before the activity finishes.
            ProxyFactory.createIdProxy { req: ApplyRefundReq -> API.LOGIC.applyRefund(req) }.progress(context)
                    .onSuccess { _, t ->
                        ToastUtil.showSuccessToast(t)
                        finishActivity()
                    }
                    .request(applyRefundReq)
        }
    }

    companion object {
        private const val KEY_REFUND_SKU_INFO = "key_refund_sku_info"
        private const val KEY_EXPRESS_FEE = "key_express_fee"

        /**
         * The SKU is cast to Serializable so that the Serializable overload of putExtra is chosen.
         */
        fun setSkuInfo(intent: Intent, sku: OrderSkuInfo, expressFee: Long) {
            intent.putExtra(KEY_REFUND_SKU_INFO, sku as Serializable)
            intent.putExtra(KEY_EXPRESS_FEE, expressFee)
        }
    }
}
