/*
 * Presenter for the set meal list. It pages items from API.LOGIC.getMyBatterySetMealList, wraps
 * each one in a MyBatterySetMealCell and appends later pages to the data already held. It also
 * inflates an issue menu whose item opens the set meal explanation document through DocHelper. The
 * delegate's buy button leads to the set meal purchase page through Navigator.
 */
package com.obrinor.eride.ui.battery

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MyBatterySetMealItem
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.jumpToBuyBatterySetMealPage
import com.obrinor.eride.ui.battery.cell.MyBatterySetMealCell
import com.obrinor.eride.util.DocHelper
import io.reactivex.Observable

class MyBatterySetMealFragment :
    ItemListFragmentPresenter<MyBatterySetMealDelegate, MyBatterySetMealDelegate.Callback, Any, MyBatterySetMealCell, List<MyBatterySetMealItem>>() {

    /**
     * Built on each use because it needs both the activity and the current view lifecycle owner,
     * which are valid only after the fragment is attached and its view is created.
     */
    private val docHelper: DocHelper get() = DocHelper(requireActivity(), viewLifecycleOwner)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_issue, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the issue item as handled here. Every other item goes to the
        // superclass.
        if (item.itemId == R.id.menu_issue) {
            docHelper.showDoc(AgreementType.BATTERY_SET_MEAL_EXPLAIN)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override val viewCallback: MyBatterySetMealDelegate.Callback by lazy { MyBatterySetMealDelegateCallback() }

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val setupMode: Int = 18

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<MyBatterySetMealItem>> =
        API.LOGIC.getMyBatterySetMealList(page, size)

    override fun transformUIData(page: Int, cells: MutableList<MyBatterySetMealCell>, data: List<MyBatterySetMealItem>) {
        cells.addAll(data.map { MyBatterySetMealCell(it) })
    }

    /**
     * Appends the new page to initialData in place and returns that same list, so the held data
     * grows page by page.
     */
    override fun addMoreData(
        initialData: List<MyBatterySetMealItem>,
        data: List<MyBatterySetMealItem>
    ): List<MyBatterySetMealItem> {
        (initialData as MutableList<MyBatterySetMealItem>).addAll(data)
        return initialData
    }

    private inner class MyBatterySetMealDelegateCallback :
        ItemListDelegateCallbackImpl(), MyBatterySetMealDelegate.Callback {
        /**
         * Needs the fragment to be attached, since requireActivity throws otherwise.
         */
        override fun onBuyBatterySetMeal() {
            Navigator.jumpToBuyBatterySetMealPage(requireActivity())
        }
    }
}
