/*
 * Loads the battery set meals on offer, shows them through BuyBatterySetMealDelegate and turns a
 * purchase into payment. The list comes from a single unpaged request. When the delegate reports
 * the buy button, the callback asks the order proxy to create an order for that meal's id. A
 * successful order opens the cashier desk with the order's pay channels, id and amount. A
 * confirmed payment then leads to the order success page. A menu item opens the set meal
 * explanation document.
 */
package com.obrinor.eride.ui.battery

import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.BatterySetMealItem
import com.obrinor.eride.domain.model.CreateOrderResult
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.jumpToCashierDeskPage
import com.obrinor.eride.jumpToOrderCreateSuccessReplaceBatteryPage
import com.obrinor.eride.ui.battery.cell.BuyBatterySetMealCell
import com.obrinor.eride.util.DocHelper
import io.reactivex.Observable

@AccountRequire
class BuyBatterySetMealFragment : ItemListFragmentPresenter<BuyBatterySetMealDelegate, BuyBatterySetMealDelegate.Callback, Any, BuyBatterySetMealCell, List<BatterySetMealItem>>() {

    /**
     * Paging is off, so the whole list is expected from one request, and getApiObservable ignores
     * page and size.
     */
    override fun isEnablePage(): Boolean = false

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    /**
     * Appends one cell per meal, in the order the API returned them.
     */
    override fun transformUIData(page: Int, cells: MutableList<BuyBatterySetMealCell>, data: List<BatterySetMealItem>) {
        cells.addAll(data.map { BuyBatterySetMealCell(it) })
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<BatterySetMealItem>> {
        return API.LOGIC.getBatterySetMealListForBuy()
    }

    /**
     * Built on first use because it needs the activity and the view lifecycle owner, which exist
     * only once the view is up.
     */
    private val docHelper by lazy { DocHelper(requireActivity(), viewLifecycleOwner) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_issue, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_issue) {
            docHelper.showDoc(AgreementType.BATTERY_SET_MEAL_EXPLAIN)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps a set meal id to an order-creation request.
     */
    private val buySetMealProxy: IdDataProxy<Long, CreateOrderResult> by lazy {
        ProxyFactory.createIdProxy { setMealId: Long ->
            API.LOGIC.createBatterySetMealOrder(setMealId)
        }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Binding happens here so the proxy is tied to the view lifecycle before onBuyNow can
        // request an order. Progress shows while the order is being created.
        buySetMealProxy.bind(viewLifecycleOwner)
            .progress(context)
            .onSuccess { _, data ->
                Navigator.jumpToCashierDeskPage(requireActivity(), PayForType.BATTERY_SET_MEAL, data.supportPayChannels, data.orderId, data.payAmount) {
                    // Only RESULT_OK from the cashier desk moves on. Any other result leaves the
                    // user on this page.
                    if (it == Activity.RESULT_OK) {
                        Navigator.jumpToOrderCreateSuccessReplaceBatteryPage(requireActivity())
                    }
                }
            }
    }

    override val viewCallback: BuyBatterySetMealDelegate.Callback by lazy {
        BuyBatterySetMealDelegateCallback()
    }

    override fun getViewCallback(): BuyBatterySetMealDelegate.Callback {
        return viewCallback
    }

    private inner class BuyBatterySetMealDelegateCallback : ItemListDelegateCallbackImpl(), BuyBatterySetMealDelegate.Callback {
        override fun onBuyNow(setMeal: BatterySetMealItem) {
            buySetMealProxy.request(setMeal.id)
        }
    }
}
