/*
 * Shows a paged list of orders filtered by the OrderType given to createInstance, and turns taps
 * on each order's buttons into navigation or network requests. getApiObservable fetches pages for
 * that type, transformUIData flattens each order into a header cell, one cell per SKU and an
 * operations cell, and addMoreData appends later pages to the first. Three id-keyed proxies fetch
 * pickup codes, re-buy orders and settle zero-balance final payments. Their result handlers are
 * attached in onBindInitProxy, so requests made from onInterceptListItemChildClick report back
 * there.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import android.view.View

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.BuyAgainReq
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.domain.model.BuyAgainResp
import com.obrinor.eride.domain.model.BuyAgainStatus
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.OrderListItem
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickupCode
import com.obrinor.eride.domain.model.StatefulOrder
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.order.cell.OrderOperationsCell
import com.obrinor.eride.ui.order.cell.OrderSkuInfoCell
import com.obrinor.eride.ui.order.cell.OrderTimeStatusCell
import com.obrinor.eride.util.StyleHelper

import io.reactivex.Observable

class OrderListFragment : ItemListFragmentPresenter<OrderListDelegate, OrderListDelegate.Callback, OrderType, Cell<*>, List<OrderListItem>>() {

    companion object {

        private const val KEY_ORDER_STATUS = "key_order_status"

        /**
         * Stores the type in the arguments bundle so initialRequestId can read it back, including
         * after the system recreates the fragment.
         */
        fun createInstance(status: OrderType): OrderListFragment {
            val fragment = OrderListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_ORDER_STATUS, status)
            }
            return fragment
        }

    }

    /**
     * Created lazily, so each proxy exists once per fragment; the lambda maps a request id to the
     * API call the proxy runs.
     */
    private val pickupCodeProxy by lazy {
        ProxyFactory.createIdProxy<Long, PickupCode> { id -> API.LOGIC.getPickupCode(id) }
    }

    private val buyAgainProxy by lazy {
        ProxyFactory.createIdProxy<BuyAgainReq, BuyAgainResp> { id -> API.LOGIC.buyAgain(id) }

    }

    private val payFinalPaymentWithFreeProxy by lazy {
        ProxyFactory.createIdProxy<StatefulOrder, Boolean> { id -> API.LOGIC.payFinalPaymentWithFree(id.mainId) }
    }

    /**
     * Needs the arguments set by createInstance: requireArguments throws if there are none, and
     * the cast fails if the key is absent.
     */
    override val initialRequestId: OrderType by lazy {
        requireArguments().getSerializable(KEY_ORDER_STATUS) as OrderType
    }

    /**
     * Attaches success and failure handlers bound to the view lifecycle; a later request() on a
     * proxy delivers its result to the handler registered here.
     */
    override fun onBindInitProxy() {
        super.onBindInitProxy()
        pickupCodeProxy.progress(context).bind(viewLifecycleOwner)
            .onSuccess { _, data ->
                StyleHelper.showPickupCodeDialog(requireActivity(), data)
            }
            .onFailed { _, e ->
                ToastUtil.showErrorToast(e.displayMessage)
            }

        buyAgainProxy.progress(context).bind(viewLifecycleOwner)
            .onSuccess { id, data ->
                when (data.status) {
                    BuyAgainStatus.SUCCESS -> {
                        Navigator.jumpToShoppingCartPage(requireActivity(), data.cartIds)
                    }
                    // Only some items can be bought again: the dialog shows them and, when
                    // confirmed, resends the same request with force set, whose response returns
                    // to this same handler.
                    BuyAgainStatus.PART -> {
                        StyleHelper.showBuyAgainFailedDialog(
                            requireActivity(),
                            data.canBuySkuImages
                        ) {
                            onForceBuyAgain(id)
                        }
                    }
                    // ALL shows only the failure dialog; any other status is ignored.
                    BuyAgainStatus.ALL -> {
                        StyleHelper.showBuyAgainFailedDialog(requireActivity())
                    }
                    else -> {
                    }
                }
            }
            .onFailed { _, e ->
                ToastUtil.showErrorToast(e.displayMessage)
            }

        // The success handler ignores the Boolean result and uses the order that was sent to pass
        // its shareable product on.
        payFinalPaymentWithFreeProxy.progress(context).bind(viewLifecycleOwner)
            .onSuccess { id, _ ->
                Navigator.jumpToOrderCreateSuccessPage(
                    requireActivity(),
                    payForType = PayForType.COMMODITY,
                    shareableProduct = id.shareableProduct
                )
            }
    }

    override val viewCallback: OrderListDelegate.Callback by lazy {
        OrderListDelegateCallback(initialRequestId)
    }

    private inner class OrderListDelegateCallback(private val orderType: OrderType) : ItemListDelegateCallbackImpl(), OrderListDelegate.Callback {

        override fun getOrderType(): OrderType = orderType

        override fun onGotoStoreList() {
            Navigator.jumpToMain(requireContext(), Tabs.SHOP)
        }
    }


    /**
     * Returns true when the tap is handled here; returning false or the superclass result lets
     * default handling run.
     */
    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: Cell<*>): Boolean {
        when (v.id) {
            R.id.mRight1OperationBtn -> {
                val cell = item as? OrderOperationsCell ?: return false
                val order = cell.item ?: return false
                when (order.orderStatus) {
                    OrderStatus.NEW -> {
                        Navigator.jumpToCashierDeskPage(
                            requireActivity(),
                            payForType = PayForType.COMMODITY,
                            orderId = order.mainId,
                            totalAmount = if (order.isPreSell) {
                                order.depositAmount
                            } else {
                                order.mainAmount
                            },
                            shareableProduct = order.shareableProduct
                        )
                    }
                    OrderStatus.NOT_RECEIVE -> {
                        pickupCodeProxy.request(order.id)
                    }
                    OrderStatus.WAITING_FINAL_PAYMENT -> {
                        // The balance is mainAmount minus depositAmount: 8000 and 3000 send 5000
                        // to the cashier desk, while equal amounts such as 3000 and 3000 give 0
                        // and settle through payFinalPaymentWithFree without the cashier.
                        if (order.mainAmount - order.depositAmount == 0L) {
                            payFinalPaymentWithFree((item as OrderOperationsCell).item)
                        } else {
                            Navigator.jumpToCashierDeskPage(
                                requireActivity(),
                                payForType = PayForType.COMMODITY,
                                orderId = order.mainId,
                                totalAmount = order.mainAmount - order.depositAmount,
                                shareableProduct = order.shareableProduct
                            )
                        }
                    }
                    else -> return false
                }
                return true
            }

            R.id.mLeft1OperationBtn -> {
                val cell = item as? OrderOperationsCell
                // A tap on a cell without an order is consumed and nothing happens.
                val orderItem = cell?.item ?: return true
                if (orderItem.isOptional) {
                    //选购订单直接跳转到车详情
                    val sku = orderItem.skuList.firstOrNull { it.isCar }
                    // A car SKU that is itself optional opens its detail page; otherwise the order
                    // falls through to buying again like any other order.
                    if (sku != null && sku.isOptional) {
                        Navigator.jumpToCarDetailPage(requireActivity(), sku.commodityId)
                        return true
                    }
                    buyAgainProxy.request(BuyAgainReq(orderItem.id))
                    return true
                }
                buyAgainProxy.request(BuyAgainReq(orderItem.id))
            }
            else -> return super.onInterceptListItemChildClick(iv, position, v, item)
        }
        return true
    }

    private fun payFinalPaymentWithFree(item: OrderListItem) {
        payFinalPaymentWithFreeProxy.request(item)
    }

    override fun getApiObservable(id: OrderType, page: Int, size: Int): Observable<List<OrderListItem>> {
        return API.LOGIC.getOrderList(id, page, size)
    }

    /**
     * Each order becomes consecutive cells: an order with two SKUs adds four, namely the status
     * header, two SKU cells and the operations cell. The cast to CanPickSkuInfo throws if a SKU
     * has another type.
     */
    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: List<OrderListItem>) {
        data.forEach {
            itemList.add(OrderTimeStatusCell(it))
            itemList.addAll(it.skuList.map { k -> OrderSkuInfoCell(k as CanPickSkuInfo, it.isPreSell)})
            itemList.add(OrderOperationsCell(it))
        }
    }

    /**
     * Appends the new page to the first list in place and returns that same list, so the cast
     * needs the API to deliver a mutable list.
     */
    override fun addMoreData(initialData: List<OrderListItem>, data: List<OrderListItem>): List<OrderListItem> {
        (initialData as MutableList<OrderListItem>).addAll(data)
        return initialData
    }


    /**
     * Changes the request object passed in, so the same id is sent again with force set.
     */
    internal fun onForceBuyAgain(id: BuyAgainReq) {
        id.force = true
        buyAgainProxy.request(id)
    }

    override fun getSetupMode(): Int {
        return 18
    }

}
