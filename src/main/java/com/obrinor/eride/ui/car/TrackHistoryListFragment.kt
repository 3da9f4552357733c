/*
 * Shows the default car's track history as a paged list of date groups. Before any request,
 * onLoadInitData checks that the car exists and has a TRACK_HISTORY option, and that the function
 * is neither unpaid nor on an expired smart service; only then does the base class load pages
 * through getApiObservable, keyed by the car's IMEI. Each page passes through transformUIData,
 * which emits a header cell per date followed by track cells. lastDate persists across pages so a
 * date split over a page boundary keeps one header; addMoreData and checkIfGotAllData handle
 * appending and stopping.
 */
package com.obrinor.eride.ui.car

import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.TrackGroup
import com.kelin.proxyfactory.LoadAction
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.ui.car.cell.TrackGroupCell
import com.obrinor.eride.ui.car.cell.TrackItemCell
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.getString
import io.reactivex.Observable

class TrackHistoryListFragment : ItemListFragmentPresenter<TrackHistoryListDelegate,
        TrackHistoryListDelegate.Callback, String, Cell<*>, List<TrackGroup>>() {

    override val viewCallback: TrackHistoryListDelegate.Callback by lazy { TrackHistoryListDelegateCallback() }
    /**
     * Evaluated once on first access, so a later change of default car does not change the
     * requested id.
     */
    override val initialRequestId: String by lazy { defCar.imeiOrEmpty }
    /**
     * Date of the group that last received a header; carried from one page to the next.
     */
    private var lastDate: String? = null
    private val defCar
        get() = UserManager.instance.defCar

    private inner class TrackHistoryListDelegateCallback : ItemListDelegateCallbackImpl(),
        TrackHistoryListDelegate.Callback {

        override fun onRenewal() {
            Navigator.jumpToSmartServiceCenterPage(requireActivity(), defCar)
        }
    }

    override fun onLoadInitData(id: String, loadAction: LoadAction) {
        val car = defCar
        if (car == null) {
            viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_info),
                retryText = "")
            return
        }
        val option = car.getFunctionOption(CarFunction.TRACK_HISTORY)
        if (option == null) {
            viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_config),
                retryText = "")
            return
        }
        // Stays null when the function is usable: a granted payment function, an unexpired smart
        // service, or any other category. A non-null value means access is blocked.
        val category = when {
            option.category == FunctionCategory.PAYMENT && !option.granted -> {
                option.category
            }
            option.category == FunctionCategory.SMART_SERVICE && car.hasExpires -> {
                option.category
            }
            else -> {
                null
            }
        }
        when (category) {
            null -> {
                super.onLoadInitData(id, loadAction)
            }
            FunctionCategory.SMART_SERVICE -> {
                when {
                    // The disabled-SIM check runs before the ownership check, so an owner with a
                    // disabled card gets the card message, not the renewal offer.
                    car.hasSimCardDisabled -> {
                        viewDelegate?.showRetryView(CarFunctionHelper.getString(
                            R.string.smart_card_has_expired), retryText = "")
                    }
                    // Only this branch gives the retry view a renewal label, which pairs with
                    // onRenewal.
                    car.isOwnerCar -> {
                        viewDelegate?.showRetryView(CarFunctionHelper.getString(
                            R.string.smart_service_has_expired_please_buy),
                            retryText = getString(R.string.renewal_now))
                    }
                    else -> {
                        viewDelegate?.showRetryView(CarFunctionHelper.getString(
                            R.string.family_account_has_expired_please_buy), retryText = "")
                    }
                }
            }
            else -> {
                // Reached only for an ungranted PAYMENT function, the sole other non-null
                // category.
                viewDelegate?.showRetryView(CarFunctionHelper.getString(
                    R.string.this_fun_not_bought), retryText = "")
            }
        }
    }

    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<TrackGroup>> =
            MapKit.getTrackHistoryList(id, page, size)

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: List<TrackGroup>) {
        data.forEach {
            // page 1 forces a header even when lastDate still holds a date from earlier data. If
            // page 1 ends with date D and page 2 starts with D, no second header is added and the
            // tracks continue under the first.
            if (lastDate != it.date || page == 1) {
                this.lastDate = it.date
                itemList.add(TrackGroupCell(it))
            }
            itemList.addAll(it.trackList.map { TrackItemCell(it) { trId ->
                Navigator.jumpToTrackDetailPage(requireContext(), trId)
            }})
        }
    }

    override fun addMoreData(initialData: List<TrackGroup>, data: List<TrackGroup>): List<TrackGroup> {
        (initialData as MutableList<TrackGroup>).addAll(data)
        return initialData
    }

    /**
     * Page size falls back to 20. Tracks are counted, not groups: groups holding 12 and 5 tracks
     * give 17, which is below 20, so loading stops.
     */
    override fun checkIfGotAllData(data: List<TrackGroup>): Boolean {
        // Fewer tracks than a full page means there is nothing more to load.
        return if (!isEnablePage() || data.isEmpty()) true
        else data.sumBy { it.trackList.size } < (actionParameter.pages?.size ?: 20)
    }
}
