/*
 * Runs payment for one order. It reads the pay-for type, order id and total amount from its
 * arguments and shows the amount through CashierDeskDelegate. On a pay tap it asks API.LOGIC for
 * payment arguments for the chosen channel. For WX those arguments become a PayReq sent through
 * IWXAPI. The result comes back as a WXPayResultEvent over EventBus, which leads either to the
 * success page or to an error toast.
 */
package com.obrinor.eride.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.PaymentArgsReq
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.PaymentArgs
import com.obrinor.eride.domain.model.PaymentWXArgs
import com.obrinor.eride.domain.model.ShareableProduct
import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.event.WXPayResultEvent
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付中心
 */
class CashierDeskFragment : BaseFragmentPresenter<CashierDeskDelegate, CashierDeskDelegate.Callback>() {

    companion object {
        private const val KEY_PAY_FOR_TYPE = "key_pay_for_type"
        private const val KEY_ORDER_ID = "key_order_id"
        private const val KEY_TOTAL_AMOUNT = "key_total_amount"
        private const val KEY_NEED_GOTO_ORDER_LIST = "key_need_goto_order_list"
        private const val KEY_SHAREABLE_PRODUCT_INFO = "key_shareable_product_info"

        /**
         * Writes the order details as intent extras under the keys above, which the lazy
         * properties below read back from the fragment's arguments. shareableProduct may be null.
         */
        fun setOrderInfo(intent: Intent, payForType: PayForType, orderId: Long, totalAmount: Long,
                         needGoToOrderList: Boolean, shareableProduct: ShareableProduct?) {
            intent.putExtra(KEY_PAY_FOR_TYPE, payForType)
            intent.putExtra(KEY_ORDER_ID, orderId)
            intent.putExtra(KEY_TOTAL_AMOUNT, totalAmount)
            intent.putExtra(KEY_NEED_GOTO_ORDER_LIST, needGoToOrderList)
            intent.putExtra(KEY_SHAREABLE_PRODUCT_INFO, shareableProduct)
        }
    }

    /**
     * Falls back to false when there are no arguments, unlike the properties below, which throw
     * through requireArguments.
     */
    private val needGoToOrderList: Boolean by lazy { arguments?.getBoolean(KEY_NEED_GOTO_ORDER_LIST) ?: false }

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, EnvConfig.getEnv().WX_APP_ID, false)
    }

    /**
     * Built once and reused: every pay tap sets payChannel on this same instance, and the success
     * handler reads its orderId and payForType. A missing KEY_PAY_FOR_TYPE fails at the non-null
     * cast.
     */
    private val paymentArgsReq by lazy {
        val bundle = requireArguments()
        val type = bundle.getSerializable(KEY_PAY_FOR_TYPE) as PayForType
        val orderId = bundle.getLong(KEY_ORDER_ID)
        PaymentArgsReq(type, orderId)
    }

    private val totalAmount by lazy {
        requireArguments().getLong(KEY_TOTAL_AMOUNT)
    }

    override val viewCallback: CashierDeskDelegate.Callback by lazy { CashierDeskDelegateCallback() }

    /**
     * Binds to viewLifecycleOwner, so it must first be touched after the view exists, which holds
     * because only a pay tap reaches it. On success it branches on the channel stored on the
     * request. Channels other than WX and ALI do nothing.
     */
    private val paymentArgsProxy by lazy {
        ProxyFactory.createIdProxy { args: PaymentArgsReq -> API.LOGIC.getPaymentArgs(args) }
                .progress(context)
                .bind(viewLifecycleOwner)
                .onSuccess { idModel: PaymentArgsReq, data: PaymentArgs ->
                    when (idModel.payChannel) {
                        PayChannel.WX -> doOnPayByWx(data.wxRes)
                        PayChannel.ALI -> doOnPayByALi(data.aliRes)
                        else -> {
                        }
                    }
                }
    }

    /**
     * Delivered on the main thread because it navigates and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayResult(event: WXPayResultEvent) {
        if (event.success) {//支付成功
            AppModule.statistics.onEvent(
                StatisticsEvent.BUY_COMMODITY_PAID, "id" to paymentArgsReq.orderId.toString(), "payWay" to "微信", "totalAmount" to totalAmount.formatPriceToReal()
            )

            // The shareable product is passed as null when the extra is absent or is not a
            // ShareableProduct.
            Navigator.jumpToOrderCreateSuccessPage(
                requireActivity(), paymentArgsReq.payForType, arguments?.getSerializable(KEY_SHAREABLE_PRODUCT_INFO) as? ShareableProduct?
            )

            finishActivity()
        } else {
            ToastUtil.showErrorToast(getString(R.string.pay_result_callback_msg, getString(R.string.failed)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the app id before any PayReq can be sent from doOnPayByWx.
        api.registerApp(EnvConfig.getEnv().WX_APP_ID)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so pay results are only handled while the
        // view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewDelegateBound(vd: CashierDeskDelegate) {
        // Shows the total from the arguments as soon as the delegate is bound.
        vd.setAmount(totalAmount)
    }

    private inner class CashierDeskDelegateCallback : CashierDeskDelegate.Callback {
        override fun onPayNow(payChannel: PayChannel) {
            // Sets the tapped channel on the shared request before sending it, so the success
            // branch above can read it.
            paymentArgsProxy.request(paymentArgsReq.apply {
                this.payChannel = payChannel
            })
        }
    }

    internal fun doOnPayByWx(wxRes: PaymentWXArgs?) {
        // No WX payment arguments came back, so the payment cannot go on.
        if (wxRes == null) {
            ToastUtil.showErrorToast(R.string.can_not_finished_pay)
        } else {
            // The request is sent only when UMShareAPI reports the SHARE_MEDIA.WEIXIN client as
            // installed. Otherwise the user gets a tip instead.
            if (UMShareAPI.get(requireContext()).isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
                // Copies each server-supplied field into the PayReq. The app id comes from the
                // same environment config as the one registered in onCreate.
                api.sendReq(PayReq().also {
                    it.appId = EnvConfig.getEnv().WX_APP_ID
                    it.partnerId = wxRes.partnerId
                    it.packageValue = wxRes.packageValue
                    it.sign = wxRes.sign
                    it.prepayId = wxRes.prepayId
                    it.nonceStr = wxRes.nonceStr
                    it.timeStamp = wxRes.timestamp
                })
            } else {
                ToastUtil.showErrorToast(R.string.not_install_wx_tip)
            }
        }
    }

    internal fun doOnPayByALi(aliRes: String?) {
        ToastUtil.showErrorToast("暂不支持支付宝支付")
    }

    /**
     * Opens the order list first when the caller asked for it, then still returns the parent's
     * result, so the usual back handling goes on.
     */
    override fun onInterceptBackPressed(): Boolean {
        if (needGoToOrderList) {
            Navigator.jumpToOrderListPage(requireActivity())
        }
        return super.onInterceptBackPressed()
    }
}
