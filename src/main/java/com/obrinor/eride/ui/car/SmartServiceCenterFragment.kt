/*
 * Shows the smart-service page for one car, found by the IMEI in the fragment arguments: a header
 * cell for the car, then one cell per function entry. The IMEI is the initial request id, so the
 * base presenter passes it to getApiObservable, and transformUIData turns the returned
 * SmartServiceInfo into cells. A header is shown from the cached car before the request finishes
 * and is refreshed at position 0 on each resume. Tapping the header opens the pay page with the
 * loaded payForInfoList.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.SmartServiceInfo
import com.obrinor.eride.ui.car.cell.SmartServiceCenterHeaderCell
import com.obrinor.eride.ui.common.cell.CommonFunCell
import com.obrinor.eride.user.UserManager

import io.reactivex.Observable

class SmartServiceCenterFragment : ItemListFragmentPresenter<SmartServiceCenterDelegate, SmartServiceCenterDelegate.Callback, String, Cell<*>, SmartServiceInfo>() {
    private val view_Callback by lazy { SmartServiceCenterDelegateCallback() }

    /**
     * Read lazily, on first use. A missing key throws, but setInitData writes imeiOrEmpty, so an
     * empty IMEI passes this check.
     */
    private val imei by lazy { requireArguments().getString(KEY_CAR_IMEI) ?: throw NullPointerException("The IMEI must not be null!") }

    override val initialRequestId: String
        get() = imei

    private var enablePage = false

    override val viewCallback: SmartServiceCenterDelegate.Callback
        get() = view_Callback

    /**
     * Looks the car up again on every call, so it can be null; each caller then skips the header.
     */
    private fun getCar(): EBike? = UserManager.instance.findCarByImei(imei)

    override fun isEnablePage() = enablePage

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    override fun onViewDelegateBound(vd: SmartServiceCenterDelegate) {
        super.onViewDelegateBound(vd)
        // Gives the list a header straight away, so the page has content while the request runs.
        getCar()?.run { vd.setInitialData(listOf(SmartServiceCenterHeaderCell(this))) }
    }

    override fun onRealResume() {
        super.onRealResume()
        getCar()?.let {
            // Assumes the header is item 0, which transformUIData guarantees by adding it first;
            // this header is built without service data.
            viewDelegate?.notifyItemChanged(0, SmartServiceCenterHeaderCell(it))
        }
    }

    /**
     * Only the id is sent; page and size are ignored, so the whole list comes from one response.
     */
    override fun getApiObservable(id: String, page: Int, size: Int): Observable<SmartServiceInfo> =
            API.LOGIC.getSmartServiceInfo(id)


    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<*>): Boolean {
        return if (item is SmartServiceCenterHeaderCell) {
            // Navigates only once the data has loaded; before that, the click is still consumed
            // because the branch returns true.
            initialData?.payForInfoList?.let {
                Navigator.jumpToPayForSmartServicePage(requireContext(), item.car, it)
            }
            true
        } else
            super.onInterceptListItemClick(itemView, position, item)
    }

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: SmartServiceInfo) {

        // The header goes in before the function cells so it stays at index 0.
        getCar()?.run { itemList.add(SmartServiceCenterHeaderCell(this, data)) }

        itemList.addAll(data.funList.map { CommonFunCell(it, false) })

    }

    override fun getSetupMode(): Int = 18

    companion object {
        private const val KEY_CAR_IMEI = "key_car_imei"

        fun setInitData(intent: Intent, car: ICar) {
            // Writes under the same key the fragment later reads from its arguments.
            intent.putExtra(KEY_CAR_IMEI, car.imeiOrEmpty)
        }
    }

    private inner class SmartServiceCenterDelegateCallback : ItemListDelegateCallbackImpl(), SmartServiceCenterDelegate.Callback
}
