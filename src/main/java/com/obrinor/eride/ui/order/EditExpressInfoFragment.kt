/*
 * Collects a courier bill number and company for one refund and submits them. A caller first
 * stores the target sku and refund detail id in the launching intent with setTargetSku, and the
 * fragment later reads both back from requireArguments(). The sku goes to the delegate once the
 * view is bound, and the id is kept for the request. The delegate reports company picks and
 * commits through the inner callback, which opens a single-choice selector or posts a
 * SaveExpressBillReq and closes the activity on success.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.ExpressCompanyDeCoupler
import com.obrinor.eride.domain.argument.SaveExpressBillReq
import com.obrinor.eride.domain.model.OrderSkuInfo

class EditExpressInfoFragment : BaseFragmentPresenter<EditExpressInfoDelegate, EditExpressInfoDelegate.Callback>() {

    companion object {
        /**
         * Set both extras before launch: a missing sku makes onViewDelegateBound throw, while a
         * missing id silently reads as 0 through getLong's default.
         */
        fun setTargetSku(intent: Intent, refundId: Long, targetSku: OrderSkuInfo) {
            intent.putExtra(KEY_TARGET_SKU, targetSku)
            intent.putExtra(KEY_REFUND_DETAIL_ID, refundId)
        }

        private const val KEY_TARGET_SKU = "key_target_sku"
        private const val KEY_REFUND_DETAIL_ID = "key_refund_detail_id"
    }

    /**
     * Lazy, so the arguments are read only at the first commit, after the fragment has them;
     * requireArguments throws if there are none.
     */
    private val refundDetailId: Long by lazy {
        requireArguments().getLong(KEY_REFUND_DETAIL_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: EditExpressInfoDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // The typed getSerializable exists only from API 33. Below that, the untyped call plus as?
        // turns a value of the wrong type into null, and the elvis then raises the
        // NullPointerException.
        val targetSku = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(KEY_TARGET_SKU, OrderSkuInfo::class.java)
        } else {
            requireArguments().getSerializable(KEY_TARGET_SKU) as? OrderSkuInfo
        }
            ?: throw NullPointerException("The name of $KEY_TARGET_SKU must not be null!")
        vd.setTargetSku(targetSku)
    }

    override val viewCallback: EditExpressInfoDelegate.Callback by lazy {
        EditExpressInfoDelegateCallback()
    }

    inner class EditExpressInfoDelegateCallback : EditExpressInfoDelegate.Callback {
        val fragment get() = this@EditExpressInfoFragment

        override fun onSelectExpressCompany() {
            Navigator.jumpToCommonTextSingleSelectorPage(
                requireActivity(),
                ExpressCompanyDeCoupler()
            ) {
                // A null selection leaves the company field unchanged.
                if (it != null) {
                    // viewDelegate is nullable, so the update is skipped when no view is bound.
                    viewDelegate?.onExpressSelected(it.name)
                }
            }
        }

        override fun onCommit(billNo: String, companyName: String) {
            val saveExpressBillReq = SaveExpressBillReq(refundDetailId, billNo, companyName)
            // The request is tied to a progress display on context. On success the server's string
            // is shown as a toast and the activity closes; no failure handler is attached here.
            ProxyFactory.createIdProxy { req: SaveExpressBillReq -> API.LOGIC.saveExpressBill(req) }
                .progress(context)
                .onSuccess { _, data: String ->
                    ToastUtil.showSuccessToast(data)
                    finishActivity()
                }
                .request(saveExpressBillReq)
        }
    }
}
