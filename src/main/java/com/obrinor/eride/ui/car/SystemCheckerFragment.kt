/*
 * Loads fault-detection data for one car, identified by the IMEI string in the fragment's
 * arguments. Before loading, it resolves the car and its system-detection function config. When
 * the car or config is missing, or a channel is unavailable, it shows a retry view with a matching
 * message instead of loading. For the default car it also subscribes to live checked data from
 * CarManager and pushes each update straight to the view. Delegate callbacks open the store list
 * and the renewal page, and supply the car outline image.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.LoadAction
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.common.setArgString
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.getString
import io.reactivex.Observable

//故障检测
class SystemCheckerFragment : CommonFragmentPresenter<SystemCheckerDelegate, SystemCheckerDelegate.Callback, String, CarCheckedDataDto?, CarCheckedDataDto?>() {
    companion object {
        /**
         * The page for the car [imei], which the page reads as its request id. The detection data is
         * loaded by the page itself, so [guardData] is not kept.
         */
        fun create(imei: String, guardData: CarCheckedDataDto? = null): SystemCheckerFragment =
            SystemCheckerFragment().apply { arguments = Intent().apply { setArgString(imei) }.extras }
    }

    override fun getApiObservable(id: String): Observable<CarCheckedDataDto?> {
        return API.LOGIC.getDefaultSystemCheckData(id)
    }

    /**
     * The default car is preferred when its IMEI matches; otherwise the car is looked up by IMEI.
     * The result, including null, is computed once and reused by the load check and the callbacks.
     */
    private val car: EBike? by lazy {
        var car: EBike?
        car = UserManager.instance.defCarOrNull
        if (car != null) {
            car = if (car.imei == initialRequestId) car else null
            if (car != null) {
                return@lazy car
            }
        }
        UserManager.instance.findCarByImei(initialRequestId)
    }

    /**
     * Only a found car whose config lists no unavailable channels reaches the normal load; every
     * other case ends in a retry view, so no request is made.
     */
    override fun onLoadInitData(id: String, loadAction: LoadAction) {
        val car = car
        val functionModule = CarFunction.SYSTEM_DETECTION
        if (car == null) {
            getViewDelegate()?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_info), retryText = "")
        } else {
            val functionConfig = car.getFunctionConfig(functionModule)
            when {
                functionConfig == null -> getViewDelegate()?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_config), retryText = "")
                functionConfig.unavailableChannels.isEmpty() -> super.onLoadInitData(id, loadAction)
                // An unavailable smart-service channel gets a different message: a disabled car
                // gets an expired-card notice with no button, while owners and family accounts get
                // their own expiry text with a renewal button.
                functionConfig.unavailableChannels.any { it.category == FunctionCategory.SMART_SERVICE } -> {
                    if (car.hasSimCardDisabled) {
                        getViewDelegate()?.showRetryView(CarFunctionHelper.getString(R.string.smart_card_has_expired), retryText = "")
                    } else {
                        if (car.isOwnerCar) {
                            getViewDelegate()?.showRetryView(CarFunctionHelper.getString(R.string.smart_service_has_expired_please_buy), retryText = getString(R.string.renewal_now))
                        } else {
                            getViewDelegate()?.showRetryView(CarFunctionHelper.getString(R.string.family_account_has_expired_please_buy), retryText = getString(R.string.renewal_now))
                        }
                    }
                }
                else -> getViewDelegate()?.showRetryView(CarFunctionHelper.getString(R.string.this_fun_not_bought), retryText = "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Live updates are only observed when the requested IMEI is the default car's; other cars
        // show only the loaded data.
        if (initialRequestId == UserManager.instance.defCar.imei) {
            CarManager.instance.observeCheckedData(viewLifecycleOwner) { data: CarCheckedDataDto ->
                getViewDelegate()?.setInitialData(data)
            }
        }
    }

    private inner class SystemCheckerDelegateCallback : CommonDelegateCallbackImpl(), SystemCheckerDelegate.Callback {
        override fun onWantFixCar() {
            Navigator.jumpToStoreListPage(requireActivity(), R.string.service_network_station, false)
        }

        override fun onRenewal() {
            // Does nothing when no car was resolved.
            car?.let { Navigator.jumpToSmartServiceCenterPage(requireActivity(), it) }
        }

        override val outlineImageUrl: String
            get() = car?.outLineImageUrl.orEmpty()
    }

    override val viewCallback: SystemCheckerDelegate.Callback by lazy { SystemCheckerDelegateCallback() }

    /**
     * The IMEI is taken via requireArgString on first access and is the value compared against
     * cars in car and onViewCreated.
     */
    override val initialRequestId: String by lazy { requireArgString() }
}
