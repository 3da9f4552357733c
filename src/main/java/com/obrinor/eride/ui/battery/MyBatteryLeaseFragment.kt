/*
 * Presenter for the battery lease list. It pages leases from API.LOGIC.getMyBatteryLeaseList,
 * turns each one into a MyBatteryLeaseCell and appends later pages to the data already held. When
 * the delegate reports a button click, the relet flag goes to getMakeLeaseUrlProxy. That proxy
 * fetches a lease page URL from API.AUTH while showing progress, and on success the URL opens in
 * the common web page with a light status bar.
 */
package com.obrinor.eride.ui.battery

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MyBatteryLeaseItem
import com.obrinor.eride.ui.battery.cell.MyBatteryLeaseCell
import io.reactivex.Observable

class MyBatteryLeaseFragment :
    ItemListFragmentPresenter<MyBatteryLeaseDelegate, MyBatteryLeaseDelegate.Callback, Any, MyBatteryLeaseCell, List<MyBatteryLeaseItem>>() {

    /**
     * Keyed by the relet flag and yields the URL string. It is created lazily on first use, either
     * when bound or when requested.
     */
    private val getMakeLeaseUrlProxy: IdDataProxy<Boolean, String> by lazy {
        ProxyFactory.createIdProxy<Boolean, String> {
            API.AUTH.getMakeLeaseH5Url(it)
        }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Bound to viewLifecycleOwner, which exists only once the fragment has a view, so the
        // result handler is tied to that view's lifetime.
        getMakeLeaseUrlProxy.bind(viewLifecycleOwner)
            .progress(context)
            .onSuccess { _, _, url ->
                Navigator.jumpToCommonWeb(
                    requireActivity(),
                    url,
                    getString(R.string.battery_lease)
                )
            }
    }

    override val viewCallback: MyBatteryLeaseDelegate.Callback by lazy { MyBatteryLeaseDelegateCallback() }

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val setupMode: Int = 18

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<MyBatteryLeaseItem>> =
        API.LOGIC.getMyBatteryLeaseList(page, size)

    override fun transformUIData(page: Int, cells: MutableList<MyBatteryLeaseCell>, data: List<MyBatteryLeaseItem>) {
        cells.addAll(data.map { MyBatteryLeaseCell(it) })
    }

    /**
     * Merges in place: the new page is appended to the list already held, and that same list is
     * returned.
     */
    override fun addMoreData(
        initialData: List<MyBatteryLeaseItem>,
        data: List<MyBatteryLeaseItem>
    ): List<MyBatteryLeaseItem> {
        (initialData as MutableList<MyBatteryLeaseItem>).addAll(data)
        return initialData
    }

    private inner class MyBatteryLeaseDelegateCallback :
        ItemListDelegateCallbackImpl(), MyBatteryLeaseDelegate.Callback {
        override fun onLeaseBattery(relet: Boolean) {
            getMakeLeaseUrlProxy.request(relet)
        }
    }
}
