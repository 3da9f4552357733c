/*
 * Runs the last step of binding an e-bike: it reads the car from its arguments, locates the user
 * to preselect the closest store, lets the delegate pick another store through a search selector,
 * and sends the bind request after a confirm dialog. A store chosen by either the location lookup
 * or the selector is written to selectedStore and pushed to viewDelegate.onStoreSelected. A
 * successful bind shows a toast and returns to the main page.
 */
package com.obrinor.eride.ui.bindcar

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statistics.Statistician
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.StoreSearchDeCoupler
import com.obrinor.eride.domain.argument.BindCarReq
import com.obrinor.eride.domain.argument.StoreListReq
import com.obrinor.eride.domain.model.AMapLocation
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.domain.model.BindCarResult
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.router.Routers
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.map.Locator

class BindCarStep3Fragment : BaseFragmentPresenter<BindCarStep3Delegate, BindCarStep3Delegate.Callback>() {

    companion object {
        private const val KEY_E_BIKE_CAR = "key_e_bike_car"

        /**
         * Callers put the car into an intent under KEY_E_BIKE_CAR, and car later reads the same
         * key from this fragment's arguments.
         */
        fun setEBikeCar(intent: Intent, car: BaseEBikeCarInfo) {
            intent.putExtra(KEY_E_BIKE_CAR, car)
        }
    }

    /**
     * The car is read once, on first use. From API 33 the typed getSerializable is used, and
     * earlier versions fall back to the deprecated call with a safe cast. A missing or mistyped
     * value throws NullPointerException at that first access, which is in onViewDelegateBound.
     */
    val car by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(KEY_E_BIKE_CAR, BaseEBikeCarInfo::class.java)
                ?: throw NullPointerException("The name of $KEY_E_BIKE_CAR must not be null!")
        } else {
            @Suppress("deprecation")
            requireArguments().getSerializable(KEY_E_BIKE_CAR) as? BaseEBikeCarInfo
                ?: throw NullPointerException("The name of $KEY_E_BIKE_CAR must not be null!")
        }
    }

    override val viewCallback: BindCarStep3Delegate.Callback by lazy { BindCarStep3DelegateCallback() }

    /**
     * Holds the last location from the locator, or null when none was obtained; onSelectStore uses
     * it to add coordinates to the store search.
     */
    var currentLocation: AMapLocation? = null
    var selectedStore: StoreListItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Locator.instance.startLocation(
            this,
            getString(R.string.search_nearby_stores),
            false,
            viewLifecycleOwner
        ) {
            // The callback may deliver null, in which case no closest-store lookup is made and
            // nothing is preselected.
            currentLocation = it
            // Preselect the closest store once the location is known
            if (it != null) {
                // No onFailed handler is attached, so a failed lookup leaves selectedStore and the
                // view unchanged.
                ProxyFactory
                    .createIdProxy<StoreListReq, StoreListItem> { req -> API.LOGIC.getClosestStore(req) }
                    .failedAutoTipDisable()
                    .onSuccess { _, data ->
                        selectedStore = data
                        // Uses a safe call because the delegate may no longer be bound when the
                        // response arrives.
                        viewDelegate?.onStoreSelected(data)
                    }
                    .request(StoreListReq(0).apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    })
            }
        }
    }

    override fun onViewDelegateBound(vd: BindCarStep3Delegate, savedInstanceState: Bundle?) {
        (requireActivity() as BaseFragmentActivity).setNavigationIcon(R.drawable.ic_navigation_close_dark)
        vd.setInitData(car)
    }

    fun goCheckBoundCar(result: BindCarResult) {
        ToastUtil.showShortToast(R.string.bind_success)
        // A bound car with an activity opens the activity page on top of the main page
        if (result.activityId.isNullOrBlank().not()) {
            Navigator.jumpToMain(
                requireActivity(),
                Routers.CommonWebRouter(
                    EnvConfig.getEnv().WEB_HOST + "/#/ScratchableLatex?id=${result.activityId}", Tabs.PAI,
                    noTitleBar = true
                )
            )
        } else {
            Navigator.jumpToMain(requireActivity(), Tabs.PAI)
        }
    }

    inner class BindCarStep3DelegateCallback : BindCarStep3Delegate.Callback {
        val fragment get() = this@BindCarStep3Fragment

        override fun onSelectStore() {
            val request = StoreListReq(0)
            // Coordinates and area are set only when a location is known, while needTop is cleared
            // either way.
            if (currentLocation != null) {
                request.latitude = currentLocation!!.latitude
                request.longitude = currentLocation!!.longitude
                request.area = Int.MAX_VALUE
            }
            request.needTop = false
            Navigator.jumpToCommonTextSingleSelectorPage(requireActivity(), StoreSearchDeCoupler(request)) {
                // A null result means nothing was chosen, so the current selection is kept.
                if (it != null) {
                    selectedStore = it
                    viewDelegate?.onStoreSelected(it)
                }
            }
        }

        /**
         * Nothing is sent until the user confirms. storeId may be null and is passed as given,
         * together with the car id read from the arguments.
         */
        override fun onCommit(storeId: Long?, realName: String, idCard: String?) {
            StyleHelper.showConfirmDialogOnSure(
                requireActivity(),
                title = getString(R.string.confirm_info),
                msg = getString(R.string.bind_car_step3_confirm_tips),
                btnPositiveText = getString(R.string.sure),
                dismissListener = {
                    ProxyFactory.createIdProxy<BindCarReq, BindCarResult> { req -> API.LOGIC.bindCar(req) }
                        .progress(context)
                        .onSuccess { _, data ->
                            Statistician.onEvent(StatisticsEvent.BIND_CAR_SUCCESS)
                            goCheckBoundCar(data)
                        }
                        .onFailed { _, e ->
                            ToastUtil.showShortToast(e.displayMessage)
                        }
                        .request(BindCarReq(car.id, storeId, realName, idCard))
                }
            )
        }
    }
}
