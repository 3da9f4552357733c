/*
 * Shows a paged list of virtual orders for the order type passed in the arguments. Each API page
 * is expanded into three cells per order: time and status, SKU info, and operations. Tapping a
 * time/status cell opens the order detail page. The refund button in the operations cell asks for
 * confirmation and then fires a refund request, whose success handling is wired in
 * onBindInitProxy.
 */
package com.obrinor.eride.ui.order

import android.os.Build
import android.os.Bundle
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
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.jumpToVirtualOrderDetailPage
import com.obrinor.eride.ui.order.cell.OrderTimeStatusCell
import com.obrinor.eride.ui.order.cell.VirtualOrderOperationsCell
import com.obrinor.eride.ui.order.cell.VirtualOrderSkuInfoCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class VirtualOrderListFragment : ItemListFragmentPresenter<VirtualOrderListDelegate, VirtualOrderListDelegate.Callback, OrderType, Cell<out ViewBinding>, List<VirtualOrderItem>>() {
    /**
     * Read once, on first access. API 33 and above use the typed getSerializable and older
     * versions cast the untyped result, so a missing or wrongly typed argument throws here.
     */
    override val initialRequestId: OrderType by lazy {
        (requireArguments().run { if (Build.VERSION.SDK_INT >= 33) getSerializable(KEY_ORDER_STATUS, OrderType::class.java) else getSerializable(KEY_ORDER_STATUS) as? OrderType }
                ?: throw NullPointerException("The name of $KEY_ORDER_STATUS must not be null!"))
    }

    override val viewCallback: VirtualOrderListDelegate.Callback by lazy { VirtualOrderListDelegateCallback() }
    private val virtualOrderRefundProxy: IdDataProxy<Long, String> by lazy { ProxyFactory.createIdProxy { id: Long -> API.LOGIC.virtualOrderRefund(id) } }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Bound to the view lifecycle. On success the returned message is toasted and the list is
        // reloaded so the refunded order shows its new state.
        virtualOrderRefundProxy.bind(viewLifecycleOwner).progress(context).onSuccess { orderId, data ->
            // 提示用户
            ToastUtil.showSuccessToast(data)
            // 刷新列表
            refreshData(true)
        }
    }

    override fun getApiObservable(id: OrderType, page: Int, size: Int): Observable<List<VirtualOrderItem>> {
        return API.LOGIC.getVirtualOrderList(id, page, size)
    }

    /**
     * Each order yields three cells in a fixed order, so a page of 10 orders adds 30 cells, and
     * the click handlers tell which part was touched by cell type.
     */
    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: List<VirtualOrderItem>) {
        data.forEach {
            cells.add(OrderTimeStatusCell(it))
            cells.add(VirtualOrderSkuInfoCell(it))
            cells.add(VirtualOrderOperationsCell(it))
        }
    }

    /**
     * Only the first cell of each order's trio navigates. All other cells fall through to the
     * default handling.
     */
    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<out ViewBinding>): Boolean {
        when (item) {
            is OrderTimeStatusCell -> {
                Navigator.jumpToVirtualOrderDetailPage(requireContext(), item.id)
                return true
            }
        }
        return super.onInterceptListItemClick(itemView, position, item)
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: Cell<out ViewBinding>): Boolean {
        when (item) {
            is VirtualOrderOperationsCell -> {
                when (v.id) {
                    R.id.btnAppRefund -> {
                        val order = item.item
                        // The refund is requested only after the user confirms. The order is
                        // captured first, so the lambda refunds the clicked order.
                        StyleHelper.showConfirmDialogOnSure(requireActivity(), getString(R.string.warn), getString(R.string.order_refund_tip)) {
                            virtualOrderRefundProxy.request(order.id)
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override val setupMode: Int
        get() = 18

    /**
     * Appends the new page in place and returns that same accumulated list.
     */
    override fun addMoreData(initialData: List<VirtualOrderItem>, data: List<VirtualOrderItem>): List<VirtualOrderItem> {
        (initialData as MutableList<VirtualOrderItem>).addAll(data)
        return initialData
    }

    private inner class VirtualOrderListDelegateCallback : ItemListDelegateCallbackImpl(), VirtualOrderListDelegate.Callback

    companion object {
        private const val KEY_ORDER_STATUS = "key_order_status"

        /**
         * Stores the order type under the key that initialRequestId reads back.
         */
        fun createInstance(status: OrderType): VirtualOrderListFragment {
            return VirtualOrderListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_order_status", status)
                }
            }
        }
    }
}
