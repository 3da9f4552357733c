/*
 * Shows one virtual order's detail as three list cells loaded by id, and routes the view's delete,
 * cancel, refund and pay actions to network proxies or the cashier page. The id is read from the
 * fragment arguments under the same key that setOrderId writes into an intent. Every load passes
 * through transformUIData, which starts or stops a main-thread countdown depending on whether the
 * order still awaits payment. The countdown reads the latest loaded order on each tick, so it
 * follows reloads. A successful refund or cancel reloads the order, and a delete closes the
 * activity.
 */
package com.obrinor.eride.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.domain.toNoNull
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.jumpToCashierDeskPage
import com.obrinor.eride.ui.order.cell.VirtualOrderDetailHeaderCell
import com.obrinor.eride.ui.order.cell.VirtualOrderNumberAmountCell
import com.obrinor.eride.ui.order.cell.VirtualOrderSkuInfoCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable
import androidx.viewbinding.ViewBinding

class VirtualOrderDetailFragment : ItemListFragmentPresenter<VirtualOrderDetailDelegate, VirtualOrderDetailDelegate.Callback, Long, Cell<out ViewBinding>, VirtualOrderItem>() {
    /**
     * Remaining time at the last countdown refresh, compared in whole minutes: 125000 ms and then
     * 119000 ms give minutes 2 and 1, so the view refreshes.
     */
    internal var lastOvertime = 0L

    private val refundOrderProxy by lazy {
        ProxyFactory.createIdProxy<Long, String> {
            API.LOGIC.virtualOrderRefund(it)
        }
    }
    private val deleteOrderProxy by lazy {
        ProxyFactory.createIdProxy<Long, Boolean> {
            API.LOGIC.deleteVirtualOrder(it)
        }
    }
    private val cancelOrderProxy by lazy {
        ProxyFactory.createIdProxy<Long, Boolean> {
            API.LOGIC.cancelVirtualOrder(it)
        }
    }
    internal val handler by lazy { Handler(Looper.getMainLooper()) }
    private val timerRunnable by lazy {
        object : Runnable {
            override fun run() {
                // With no order loaded the runnable returns without reposting, which ends the
                // loop.
                val order = initialData ?: return
                val time = order.overTimeDuration
                // Within the last minute refresh every tick, otherwise only when the minute changes.
                if (time in 1L..60000L || lastOvertime / DateUtils.MINUTE_IN_MILLIS != time / DateUtils.MINUTE_IN_MILLIS) {
                    lastOvertime = time
                    viewDelegate?.refreshTimeDown(order)
                }
                when {
                    // Above one second it ticks every second; under one second it waits only the
                    // remainder, so 400 ms left posts the next run after 400 ms.
                    time > 1000 -> handler.postDelayed(this, 1000)
                    time > 0 -> handler.postDelayed(this, time)
                    // No reposting here; resetting lastOvertime to zero means a later countdown's
                    // first minute comparison starts from zero.
                    time <= 0 -> {
                        lastOvertime = 0
                        viewDelegate?.refreshTimeDown(order)
                    }
                }
            }
        }
    }

    override val initialRequestId: Long? by lazy { requireArguments().getLong(KEY_ORDER_ID) }

    override val setupMode: Int
        get() = 18

    override val isEnablePage: Boolean
        get() = false

    override val viewCallback: VirtualOrderDetailDelegate.Callback by lazy { VirtualOrderDetailDelegateCallback() }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Each proxy is bound to the view lifecycle with a progress indicator; requests made later
        // report through these handlers.
        refundOrderProxy.bind(viewLifecycleOwner).progress(context)
                .onSuccess { _, data ->
                    ToastUtil.showSuccessToast(data)
                    // Reloading the order lets the header, status and actions show the refund
                    // result.
                    refreshData(true)
                }
        deleteOrderProxy.bind(viewLifecycleOwner).progress(context)
                .onSuccess { _, _ ->
                    finishActivity()
                }
        cancelOrderProxy.bind(viewLifecycleOwner).progress(context)
                .onSuccess { _, _ ->
                    refreshData(true)
        }
    }

    override fun getApiObservable(id: Long, page: Int, pageSize: Int): Observable<VirtualOrderItem> =
        API.LOGIC.getVirtualOrderDetail(id)

    override fun onDestroy() {
        handler.removeCallbacks(timerRunnable)
        super.onDestroy()
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: VirtualOrderItem) {
        // Only orders waiting for payment run the countdown; any other state removes a pending
        // tick so the timer stops.
        if (data.justWaitingPay) {
            handler.postDelayed(timerRunnable, 1000)
        } else {
            handler.removeCallbacks(timerRunnable)
        }
        viewDelegate?.setOrderStatus(data)
        cells += VirtualOrderDetailHeaderCell(data)
        cells += VirtualOrderSkuInfoCell(data, false)
        cells += VirtualOrderNumberAmountCell(data)
    }

    private inner class VirtualOrderDetailDelegateCallback : ItemListDelegateCallbackImpl(), VirtualOrderDetailDelegate.Callback {
        override fun onDeleteOrder() {
            val order = initialData ?: return
            StyleHelper.showConfirmDialogOnSure(requireActivity(), getString(R.string.warn), "您确定要删除该笔订单吗？") {
                deleteOrderProxy.request(order.id)
            }
        }

        override fun onPayNow() {
            val order = initialData ?: return
            Navigator.jumpToCashierDeskPage(
                requireActivity(),
                order.type.payForType,
                if (order.hasAutoRenew == true) listOf(PayChannel.ALI) else listOf(PayChannel.WX, PayChannel.ALI),
                order.id,
                order.payAmount - order.refundAmount.toNoNull()
            ) {
                // Only a RESULT_OK return from the cashier opens the success page.
                if (it == Activity.RESULT_OK) Navigator.jumpToOrderCreateSuccessVipPage(requireActivity())
            }
        }

        override fun onCancelOrder() {
            val order = initialData ?: return
            StyleHelper.showConfirmDialogOnSure(requireActivity(), getString(R.string.warn), "您确定要取消该笔订单吗？") {
                cancelOrderProxy.request(order.id)
            }
        }

        override fun onApplyRefund() {
            val order = initialData ?: return
            // Unlike delete and cancel, the refund is sent at once with no confirmation dialog.
            refundOrderProxy.request(order.id)
        }
    }

    companion object {
        private const val KEY_ORDER_ID = "key_order_id"

        /**
         * Stores the id under the key that initialRequestId reads back.
         */
        fun setOrderId(intent: Intent, orderId: Long) {
            intent.putExtra(KEY_ORDER_ID, orderId)
        }
    }
}
