/*
 * Pages through the lease orders of one LeaseOrderType. The type is fixed when createInstance puts
 * it in the arguments bundle, and it serves as the request id for every page. The base list
 * presenter asks getApiObservable for each page, joins pages with addMoreData and builds cells
 * from each page with transformUIData.
 */
package com.obrinor.eride.ui.lease

import android.os.Build
import android.os.Bundle
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.LeaseOrderType
import com.obrinor.eride.domain.model.LeaseOrderListItem
import com.obrinor.eride.ui.lease.cell.LeaseOrderListCell
import io.reactivex.Observable

class LeaseOrderListFragment : ItemListFragmentPresenter<LeaseOrderListDelegate,
        LeaseOrderListDelegate.Callback, LeaseOrderType, LeaseOrderListCell, List<LeaseOrderListItem>>() {

    // Delegation - Setup mode...
    override val setupMode: Int = 18

    // Delegation - for 'Arguments and Caches'...
    private val initialRequestIdDelegate by lazy {
        // API 33 added the typed getSerializable overload. Older versions cast with as?, so a
        // value of the wrong type also becomes null.
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(KEY_ORDER_TYPE, LeaseOrderType::class.java)
            } else {
                getSerializable(KEY_ORDER_TYPE) as? LeaseOrderType
            }
        } ?: throw NullPointerException("The name of key_order_type must not be null!")
    }

    // Delegation - View...
    private val viewCallbackDelegate by lazy { LeaseOrderListDelegateCallback() }

    // Logic...
    override fun getInitialRequestId(): LeaseOrderType = initialRequestIdDelegate

    override fun getApiObservable(param: LeaseOrderType, page: Int, pageSize: Int): Observable<List<LeaseOrderListItem>> = API.LOGIC.getLeaseOrderList(param, page, pageSize)

    /**
     * Changes and returns the accumulated list: 20 loaded items plus a page of 20 give the same
     * list object holding 40.
     */
    override fun addMoreData(initialData: List<LeaseOrderListItem>, data: List<LeaseOrderListItem>): List<LeaseOrderListItem> = (initialData as MutableList<LeaseOrderListItem>).apply { this.addAll(data) }

    override fun transformUIData(page: Int, cells: MutableList<LeaseOrderListCell>, data: List<LeaseOrderListItem>) {
        // The index restarts at 0 for each call, so the first item of every page passes true to
        // LeaseOrderListCell, not just the first item of the whole list.
        data.forEachIndexed { index, leaseOrderListItem -> cells.add(LeaseOrderListCell(leaseOrderListItem, index == 0)) }
    }

    // View...
    override fun getViewCallback(): LeaseOrderListDelegate.Callback = viewCallbackDelegate

    /**
     * Overrides nothing; the generic list callback behaviour applies unchanged.
     */
    private inner class LeaseOrderListDelegateCallback : ItemListDelegateCallbackImpl(), LeaseOrderListDelegate.Callback

    companion object {

        private const val KEY_ORDER_TYPE = "key_order_type"

        /**
         * Use this rather than the plain constructor, which leaves the arguments unset so the lazy
         * read throws.
         */
        fun createInstance(type: LeaseOrderType) = LeaseOrderListFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_ORDER_TYPE, type) }
        }
    }
}
