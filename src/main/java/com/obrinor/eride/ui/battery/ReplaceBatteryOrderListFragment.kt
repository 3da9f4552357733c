/*
 * Loads the user's battery-swap orders page by page and shows one list cell per order. No order id
 * is needed, so the request id is a shared placeholder and only page and size reach the API. Each
 * page becomes cells, and addMoreData merges later pages into the data loaded so far. The class
 * annotation marks the screen as needing a signed-in account.
 */
package com.obrinor.eride.ui.battery

import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ReplaceBatteryOrderItem
import com.obrinor.eride.ui.battery.cell.ReplaceBatteryOrderListCell
import io.reactivex.Observable

@AccountRequire
class ReplaceBatteryOrderListFragment :
    ItemListFragmentPresenter<ReplaceBatteryOrderListDelegate, ReplaceBatteryOrderListDelegate.Callback, Any, ReplaceBatteryOrderListCell, List<ReplaceBatteryOrderItem>>() {

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<ReplaceBatteryOrderItem>> {
        return API.LOGIC.getReplaceBatteryOrderList(page, size)
    }

    override fun transformUIData(
        page: Int,
        cells: MutableList<ReplaceBatteryOrderListCell>,
        data: List<ReplaceBatteryOrderItem>,
    ) {
        // One cell per order, in the order the API returned them.
        cells.addAll(data.map { ReplaceBatteryOrderListCell(it) })
    }

    override fun addMoreData(
        initialData: List<ReplaceBatteryOrderItem>,
        data: List<ReplaceBatteryOrderItem>
    ): List<ReplaceBatteryOrderItem> {
        // Appends the new page to the existing list in place and returns that same list instance.
        // Later pages therefore accumulate after earlier ones.
        return (initialData as MutableList<ReplaceBatteryOrderItem>).apply {
            addAll(data)
        }
    }

    /**
     * The list request takes no id, so the common default value is passed through.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val viewCallback: ReplaceBatteryOrderListDelegate.Callback by lazy {
        ReplaceBatteryOrderListDelegateCallback()
    }

    private inner class ReplaceBatteryOrderListDelegateCallback: ItemListDelegateCallbackImpl(), ReplaceBatteryOrderListDelegate.Callback
}
