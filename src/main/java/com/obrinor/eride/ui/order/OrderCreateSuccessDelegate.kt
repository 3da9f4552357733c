/*
 * Shows the order-created screen and adapts it to the payment type the Callback supplies. For
 * smart service orders, the continue button is hidden and the check button shows the i_know
 * string. For commodity orders, the continue button shows the share or continue-buying text,
 * depending on hasShareableProduct. Any other type leaves the texts and visibility as inflated.
 * Both buttons are bound to clicks in every case and forward to onContinueBuy or onCheckOrder.
 */
package com.obrinor.eride.ui.order

import android.view.View
import android.widget.Button
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.widget.AutoScaleTextView
import androidx.viewbinding.ViewBinding

class OrderCreateSuccessDelegate : BaseViewDelegate<OrderCreateSuccessDelegate.Callback, ViewBinding>() {

    /**
     * Returns whatever the mutable pageStateFlags property holds, which is 0 unless it is
     * reassigned.
     */
    override fun getPageStateFlags() = pageStateFlags

    override var pageStateFlags = 0

    override val rootLayoutId = R.layout.fragment_order_create_success

    /**
     * Read from the Callback once, on first use in bindView, and cached; later changes to the
     * callback's value are not seen here.
     */
    private val payForType: PayForType by lazy { viewCallback.payForType }

    override fun getRootLayoutId() = rootLayoutId

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        when (payForType) {
            PayForType.SMART_SERVICE -> {
                containerView.findViewById<AutoScaleTextView>(R.id.atvOrderSuccessTip).setText(getString(R.string.create_smart_service_order_success_tip))
                containerView.findViewById<Button>(R.id.btnContinueBuy).visibility = View.GONE
                containerView.findViewById<Button>(R.id.btnCheckOrder).setText(getString(R.string.i_know))
            }
            PayForType.COMMODITY -> {
                containerView.findViewById<AutoScaleTextView>(R.id.atvOrderSuccessTip).setText(getString(R.string.create_order_success_tip))
                with(containerView.findViewById<Button>(R.id.btnContinueBuy)) {
                    setText(if (viewCallback.hasShareableProduct) R.string.share_product else R.string.continue_buy)
                    visibility = View.VISIBLE
                }
                containerView.findViewById<Button>(R.id.btnCheckOrder).setText(getString(R.string.check_order))
            }
            else -> {
            }
        }
        // The continue button is bound even when it is GONE; a gone view receives no taps, so
        // binding it is harmless.
        bindClickEvent(containerView.findViewById<Button>(R.id.btnContinueBuy), containerView.findViewById<Button>(R.id.btnCheckOrder))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnCheckOrder -> viewCallback.onCheckOrder()
            R.id.btnContinueBuy -> viewCallback.onContinueBuy()
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onContinueBuy()
        fun onCheckOrder()

        /** 支付类型:商品/智能服务 */
        val payForType: PayForType

        /** 是否有可分享的商品 */
        val hasShareableProduct: Boolean
    }

}
