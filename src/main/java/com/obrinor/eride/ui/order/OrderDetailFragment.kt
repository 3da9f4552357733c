/*
 * Shows one order as a list of cells and lets the user cancel, delete, buy again, pay, confirm
 * receipt, refund or track it. The order id and pick way are read from the fragment's arguments
 * under the keys setOrderId writes; getApiObservable loads the OrderDetail, adding the last known
 * location for self-pickup orders, and transformUIData turns it into cells. User actions arrive
 * through the delegate callback and the list click hooks, and fire IdDataProxy requests whose
 * handlers are bound in onBindInitProxy. Most handlers reload the page with refreshData(true). A
 * main-thread Handler reposts timerRunnable to drive the payment countdown while the order waits
 * for payment.
 */
package com.obrinor.eride.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ApplyRefundReq
import com.obrinor.eride.domain.argument.BuyAgainReq
import com.obrinor.eride.domain.argument.IdAndRemark
import com.obrinor.eride.domain.argument.OrderDetailReq
import com.obrinor.eride.domain.model.BuyAgainResp
import com.obrinor.eride.domain.model.BuyAgainStatus
import com.obrinor.eride.domain.model.StatefulOrder
import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.RefundStatus
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.model.RefundHelper
import com.obrinor.eride.ui.order.OrderDetailDelegate.Callback
import com.obrinor.eride.ui.order.cell.OrderDetailHeaderCell
import com.obrinor.eride.ui.order.cell.OrderNumberAmountCell
import com.obrinor.eride.ui.order.cell.OrderSkuInfoCell
import com.obrinor.eride.ui.order.cell.OrderSkuOperationCell
import com.obrinor.eride.ui.order.cell.PickupStoreCell
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.map.Locator
import com.obrinor.eride.showBuyAgainFailedDialog
import com.obrinor.eride.showCancelOrderReasonSelectorDialog
import com.obrinor.eride.jumpToShoppingCartPage
import com.obrinor.eride.jumpToOrderCreateSuccessCommodityPage
import com.obrinor.eride.jumpToCarDetailPage
import com.obrinor.eride.jumpToCommodityDetailPage
import com.obrinor.eride.jumpToRefundEditorPage
import com.obrinor.eride.jumpToRefundDetailPage
import com.obrinor.eride.jumpToLogisticsInfoPage
import com.obrinor.eride.jumpToCashierDeskPage
import io.reactivex.Observable

class OrderDetailFragment :
    ItemListFragmentPresenter<OrderDetailDelegate, Callback, OrderDetailReq, Cell<out ViewBinding>, OrderDetail>() {
    /**
     * True only when the arguments hold PickWay.SELF under the pick-way key; missing arguments, a
     * missing key or a value of another type all give null, which compares unequal to SELF. API 33
     * and later use the typed getSerializable overload, older versions cast with as?.
     */
    private val needLocation by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(KEY_ORDER_PICK_WAY, PickWay::class.java)
            } else {
                it.getSerializable(KEY_ORDER_PICK_WAY) as? PickWay
            }
        } == PickWay.SELF
    }

    companion object {
        private const val KEY_ORDER_DETAIL_ID = "key_order_detail_id"
        private const val KEY_ORDER_PICK_WAY = "key_order_pick_way"
        /**
         * Both keys must be set for the page to work: initialRequestId reads the id and
         * needLocation reads the pick way, which is stored as a Serializable extra.
         */
        fun setOrderId(intent: Intent, orderId: Long, pickWay: PickWay? = null) {
            intent.putExtra(KEY_ORDER_DETAIL_ID, orderId)
            intent.putExtra(KEY_ORDER_PICK_WAY, pickWay)
        }
    }

    override fun isEnablePage() = isEnablePage

    /**
     * Starts false; isEnablePage above returns it.
     */
    override var isEnablePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideToolbarLine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For self-pickup orders every location change reloads the detail so getApiObservable can
        // send fresh coordinates; when no location is known yet, locating is started so the
        // observer eventually fires.
        if (needLocation) {
            Locator.instance.observerLocationChanged(viewLifecycleOwner) {
                refreshData()
            }
            if (Locator.lastLocation == null) {
                Locator.instance.startLocation(this, null, false, viewLifecycleOwner) {

                }
            }
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments; a missing id key makes getLong
     * return 0.
     */
    override val initialRequestId: OrderDetailReq by lazy {
        OrderDetailReq(
            requireArguments().getLong(KEY_ORDER_DETAIL_ID)
        )
    }


    override fun getSetupMode() = 18

    override val viewCallback: Callback by lazy { OrderDetailDelegateCallback() }

    inner class OrderDetailDelegateCallback : ItemListDelegateCallbackImpl(), Callback {
        val fragment get() = this@OrderDetailFragment
        /**
         * Only an order that is just waiting for payment can be cancelled here; the chosen reason
         * is sent as the remark together with the order id read again when the reason is picked.
         */
        override fun onCancelOrder() {
            initialData?.let { orderDetail ->
                if (orderDetail.justWaitingPay) {
                    StyleHelper.showCancelOrderReasonSelectorDialog(
                        requireActivity(),
                        orderDetail.getString(R.string.cancel_reason),
                        false,
                        null,
                        arrayOf(orderDetail.getString(R.string.cancel_order_reason1),
                        orderDetail.getString(R.string.cancel_order_reason2),
                        orderDetail.getString(R.string.cancel_order_reason3),
                        orderDetail.getString(R.string.cancel_order_reason4),
                        orderDetail.getString(R.string.cancel_order_reason5),
                        orderDetail.getString(R.string.other))
                    ) {
                        cancelOrderProxy.request(IdAndRemark(initialData!!.id, it))
                    }
                }
            }

        }

        override fun onDeleteOrder() {
            StyleHelper.showConfirmDialogOnSure(
                requireActivity(),
                title = getString(R.string.delete_order_question),
                msg = getString(R.string.delete_order_tip),
                btnNegativeText = getString(R.string.consider_again)
            ) {
                deleteOrderProxy.request(initialData!!.id)
            }
        }

        /**
         * A buy-again on an optional order whose first car SKU is itself optional opens that car's
         * detail page instead of calling the server; every other case, optional or not, sends the
         * same BuyAgainReq.
         */
        override fun onBuyAgain() {
            initialData?.let {
                if (it.isOptional) {
                    val skuInfo = it.skuList.firstOrNull { skuInfo -> skuInfo.isCar }
                    if (skuInfo != null && skuInfo.isOptional) {
                        Navigator.jumpToCarDetailPage(requireActivity(), skuInfo.commodityId)
                        return
                    }
                    buyAgainProxy.request(BuyAgainReq(it.id))
                } else {
                    buyAgainProxy.request(BuyAgainReq(it.id))
                }
            }
        }

        /**
         * When the final payment is due and mainAmount minus depositAmount is 0, the order is
         * settled through payFinalPaymentWithFreeProxy without the cashier. Otherwise the amount
         * passed is chosen in order: a pre-sell order in NEW pays the deposit, a final-payment
         * order pays the rest, anything else pays mainAmount. For example mainAmount 3000 and
         * depositAmount 500 charge 500 first and 2500 at the final stage.
         */
        override fun onPayNow() {
            initialData?.let {
                if (it.orderStatus == OrderStatus.WAITING_FINAL_PAYMENT && it.mainAmount - it.depositAmount == 0L) {
                    payFinalPaymentWithFreeProxy.request(it)
                } else {
                    Navigator.jumpToCashierDeskPage(
                        requireActivity(),
                        PayForType.COMMODITY,
                        PayChannel.entries,
                        it.mainId, if (it.isPreSell && it.orderStatus == OrderStatus.NEW)
                            it.depositAmount
                        else if (it.orderStatus == OrderStatus.WAITING_FINAL_PAYMENT)
                            it.mainAmount - it.depositAmount
                        else it.mainAmount
                    ) { resultCode ->
                        if (resultCode == Activity.RESULT_OK) {
                            // Only a RESULT_OK from the cashier leads to the success page; any
                            // other result leaves the user on this page.
                            Navigator.jumpToOrderCreateSuccessCommodityPage(
                                requireActivity(),
                                it.shareableProduct
                            )
                        }
                    }
                }
            }
        }

        /**
         * The receipt is confirmed only after the user accepts the dialog; success reloads the
         * detail through confirmReceiveProxy's handler.
         */
        override fun onConfirmReceive() {
            StyleHelper.showConfirmDialogOnSure(
                requireActivity(),
                title = getString(R.string.are_you_receipted),
                msg = "",
                btnPositiveText = getString(R.string.receipted)
            ) {
                confirmReceiveProxy.request(initialData!!.id)
            }
        }

        override fun onCheckLogistics() {
            initialData?.let {
                Navigator.jumpToLogisticsInfoPage(requireActivity(), it.id)
            }
        }
    }

    /**
     * Each proxy is bound to viewLifecycleOwner and shows progress while it runs; the lambdas
     * receive the original request object as their id argument, which the buy-again and
     * free-payment handlers rely on.
     */
    protected override fun onBindInitProxy() {
        super.onBindInitProxy()
        cancelOrderProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, _, _ ->
            refreshData(true)
        }.onFailed { _, _, e ->
            ToastUtil.showErrorToast(e.displayMessage)
        }
        confirmReceiveProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, _, _ ->
            refreshData(true)
        }.onFailed { _, _, e ->
            ToastUtil.showErrorToast(e.displayMessage)
        }
        // SUCCESS opens the cart with the returned cart ids; PART shows which SKUs can still be
        // bought and, on confirm, resends the same request with force set; ALL only shows the
        // failure dialog.
        buyAgainProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, id, data ->
            when (data.status) {
                BuyAgainStatus.SUCCESS -> {
                    Navigator.jumpToShoppingCartPage(requireActivity(), data.cartIds)
                }
                BuyAgainStatus.PART -> {
                    StyleHelper.showBuyAgainFailedDialog(
                        requireActivity(),
                        data.canBuySkuImages
                    ) {
                        onForceBuyAgain(id)
                    }
                }
                BuyAgainStatus.ALL -> {
                    StyleHelper.showBuyAgainFailedDialog(
                        requireActivity()
                    )
                }
            }
        }.onFailed { _, _, e ->
            ToastUtil.showErrorToast(e.displayMessage)
        }
        // A deleted order has nothing left to show, so the hosting activity is closed instead of
        // refreshing.
        deleteOrderProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, _, _ ->
            finishActivity()
        }.onFailed { _, _, e ->
            ToastUtil.showErrorToast(e.displayMessage)
        }
        // The request id here is the whole order, so the success page can read its
        // shareableProduct.
        payFinalPaymentWithFreeProxy.progress(context).bind(viewLifecycleOwner)
            .onSuccess { _, id, _ ->
                Navigator.jumpToOrderCreateSuccessCommodityPage(
                    requireActivity(),
                    id.shareableProduct
                )
            }
        refundProxy.progress(context).bind(viewLifecycleOwner).onSuccess { _, _, _ ->
            refreshData(true)
        }
    }

    /**
     * Returning true consumes the click so the base presenter does not handle it as well; other
     * cell types fall through to super.
     */
    override fun onInterceptListItemClick(
        itemView: View,
        position: Int,
        item: Cell<out ViewBinding>
    ): Boolean {
        if (item is OrderSkuInfoCell) {
            // Only an OrderSkuInfo payload navigates; any other payload does nothing but the click
            // is still consumed.
            item.item.let {
                it as? OrderSkuInfo
            }?.let { skuInfo ->
                if (skuInfo.isOptional)
                    Navigator.jumpToCarDetailPage(requireActivity(), skuInfo.commodityId)
                else
                    Navigator.jumpToCommodityDetailPage(
                        requireActivity(),
                        skuInfo.commodityId,
                        skuInfo.skuDataList
                    )
            }
            return true
        }
        if (item is OrderSkuOperationCell) {
            // A SKU with no refund yet starts a refund. A delivered order that has not been
            // received opens the refund editor when pieces remain refundable, or shows an error
            // toast at 0; any other case picks a reason and applies a refund-only request
            // directly. A SKU already in a refund flow opens its refund detail.
            if (item.item.refundStatus == RefundStatus.NOT_REFUND) {
                initialData?.let { orderDetail ->
                    if (item.item.pickWay == PickWay.DELIVER && orderDetail.orderStatus == OrderStatus.NOT_RECEIVE
                    ) {
                        if (item.item.refundablePiece > 0) {
                            Navigator.jumpToRefundEditorPage(
                                requireContext(),
                                item.item as OrderSkuInfo,
                                orderDetail.refundableExpressFee
                            )
                        } else {
                            ToastUtil.showErrorToast(R.string.this_goods_can_not_operation)
                        }
                    } else {
                        StyleHelper.showCancelOrderReasonSelectorDialog(
                            requireActivity(),
                            orderDetail.getString(R.string.refund_reason),
                            false,
                            null,
                            RefundHelper.REASON_BY_ONLY_REFUND
                        ) { reason ->
                            refundProxy.request(
                                ApplyRefundReq(
                                    item.item.id,
                                    reason
                                )
                            )
                        }
                    }
                }
            } else {
                Navigator.jumpToRefundDetailPage(requireContext(), item.item.id)
            }

            return true
        }
        return super.onInterceptListItemClick(itemView, position, item)
    }

    /**
     * page and size are unused because the detail is a single object. For self-pickup orders the
     * passed request is mutated with the last known coordinates, and left unchanged when no
     * location is known yet.
     */
    override fun getApiObservable(
        id: OrderDetailReq,
        page: Int,
        size: Int
    ): Observable<OrderDetail> {
        if (needLocation) {
            Locator.lastLocation?.let {
                id.latitude = it.latitude
                id.longitude = it.longitude
            }
        }
        return API.LOGIC.getOrderDetail(
            id
        )
    }

    /**
     * Cells are always added in this order: header, SKU cells, pickup store when present, then the
     * order number and amount cell.
     */
    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, orderDetail: OrderDetail) {
        if (orderDetail.justWaitingPay) {
            // The countdown starts one second after the data is shown and only for orders waiting
            // for payment.
            handler.removeCallbacks(timerRunnable)
            handler.postDelayed(timerRunnable, 1000)
        }
        viewDelegate?.setOrderStatus(orderDetail)
        cells.add(OrderDetailHeaderCell(orderDetail))
        // Orders that are not pre-sell and are past payment get an operation cell under each SKU.
        // In COMPLETE it is added only for a SKU whose refund status is REFUNDED, so a finished
        // order shows operations only for refunded items.
        if (!orderDetail.isPreSell
            && orderDetail.orderStatus isIn arrayOf(
                OrderStatus.NOT_DELIVERY,
                OrderStatus.NOT_RECEIVE,
                OrderStatus.REFUNDED,
                OrderStatus.REFUNDING,
                OrderStatus.COMPLETE
            )
        ) {
            // The first SKU gets 30 of top spacing and each later one 15.
            orderDetail.skuList.forEachIndexed { index, orderSkuInfo ->
                cells.add(
                    OrderSkuInfoCell(
                        orderSkuInfo,
                        false,
                        topPadding = if (index == 0) 30f else 15f
                    )
                )
                if (orderDetail.orderStatus != OrderStatus.COMPLETE || orderSkuInfo.refundStatus == RefundStatus.REFUNDED) {
                    cells.add(OrderSkuOperationCell(orderSkuInfo, orderDetail.refundableExpressFee))
                }
            }
        } else {
            // Pre-sell or unpaid orders get SKU cells only; the last one gets the larger bottom
            // spacing and is the only one with isEnableFixBottom set.
            orderDetail.skuList.forEachIndexed { index, orderSkuInfo ->
                val isLast = index == orderDetail.skuList.lastIndex
                cells.add(
                    OrderSkuInfoCell(
                        orderSkuInfo,
                        orderDetail.isPreSell,
                        topPadding = if (index == 0) 30f else 15f,
                        bottomPadding = if (isLast) 30f else 15f,
                        showBottomLine = isLast
                    )
                )
            }
        }
        orderDetail.pickupStore?.let {
            cells.add(PickupStoreCell(it))
        }
        cells.add(OrderNumberAmountCell(orderDetail))
    }

    override fun onInterceptListItemChildClick(
        iv: View,
        position: Int,
        v: View,
        item: Cell<out ViewBinding>
    ): Boolean {
        // Only the tvQuery view inside the header is intercepted; other child clicks go to the
        // base presenter.
        if (item is OrderDetailHeaderCell && v.id == R.id.tvQuery) {
            Navigator.jumpToLogisticsInfoPage(requireActivity(), item.item.id)
            return true
        }
        return super.onInterceptListItemChildClick(iv, position, v, item)
    }

    internal val handler: Handler by lazy {
        // Bound to the main looper so timerRunnable can update the view delegate directly.
        Handler(Looper.getMainLooper())
    }

    override fun onDestroyView() {
        handler.removeCallbacks(timerRunnable)
        super.onDestroyView()
    }

    /**
     * Remaining time last shown, compared in whole minutes to decide whether the countdown display
     * needs a refresh.
     */
    internal var lastOvertime: Long = 0
    private val timerRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                // Worked example: lastOvertime 125000 is minute 2, so a tick at 119000 (minute 1)
                // refreshes and one at 118000 does not; from 60000 down every tick refreshes.
                initialData?.let { orderDetail ->
                    val overTimeDuration = orderDetail.overTimeDuration
                    // Within the last minute refresh on every tick, otherwise only when the minute changes.
                    if ((1..60000L).contains(overTimeDuration) || lastOvertime / 1000 / 60 != overTimeDuration / 1000 / 60
                    ) {
                        lastOvertime = overTimeDuration
                        viewDelegate?.refreshTimeDown(orderDetail)
                    }
                    // Over one second remaining it ticks every second; with 1 to 1000 ms left it
                    // waits exactly the remainder so the last tick lands on zero; at zero or below
                    // it stops reposting, resets lastOvertime and refreshes once more to show
                    // expiry.
                    if (overTimeDuration > 1000) {
                        handler.postDelayed(
                            this,
                            1000
                        )
                    } else if (overTimeDuration > 0) {
                        handler.postDelayed(
                            this,
                            overTimeDuration
                        )
                    } else {
                        lastOvertime = 0
                        viewDelegate?.refreshTimeDown(orderDetail)
                    }
                }
            }
        }
    }
    /**
     * Each proxy is created on first use and wraps one server call; the request object passed to
     * request() is handed back to the bound callbacks.
     */
    internal val cancelOrderProxy: IdDataProxy<IdAndRemark, Boolean> by lazy {
        ProxyFactory.createIdProxy {
            API.LOGIC.cancelOrder(it)
        }
    }
    internal val confirmReceiveProxy: IdDataProxy<Long, Boolean> by lazy {
        ProxyFactory.createIdProxy {
            API.LOGIC.confirmReceive(it)
        }
    }

    private val buyAgainProxy: IdDataProxy<BuyAgainReq, BuyAgainResp> by lazy {
        ProxyFactory.createIdProxy {
            API.LOGIC.buyAgain(it)
        }
    }
    internal val deleteOrderProxy: IdDataProxy<Long, Boolean> by lazy {
        ProxyFactory.createIdProxy {
            API.LOGIC.deleteOrder(it)
        }
    }

    /**
     * Only the order's mainId is sent, but the whole order is kept as the request id for the
     * success handler.
     */
    private val payFinalPaymentWithFreeProxy: IdDataProxy<StatefulOrder, Boolean> by lazy {
        ProxyFactory.createIdProxy {
            API.LOGIC.payFinalPaymentWithFree(it.mainId)
        }
    }

    /**
     * Sends the SKU-level id stored in orderDetailId together with the chosen reason.
     */
    private val refundProxy: IdDataProxy<ApplyRefundReq, Boolean> by lazy {
        ProxyFactory.createIdProxy {
            API.LOGIC.applyRefundByOrderId(it.orderDetailId, it.reason)
        }
    }

    /**
     * Mutates and reuses the original request so the retry carries the same order id with force
     * set to true.
     */
    internal fun onForceBuyAgain(id: BuyAgainReq) {
        buyAgainProxy.request(id.also { it.force = true })
    }
}
