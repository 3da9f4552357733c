/*
 * Shows the caution-system screen for the car whose IMEI arrives as the fragment argument, and
 * first checks whether that car may use the function. onLoadInitData reads the car's CautionSystem
 * function config. If no channel is unavailable, it hands over to the parent load, which fetches
 * through getApiObservable; otherwise it shows a retry view whose message depends on the
 * smart-service channel, the car's disabled flag and ownership. For the default car, onViewCreated
 * also subscribes to CarManager's caution data, so later updates reach the delegate. The inner
 * callback supplies the outline image and the store-list and renewal navigation.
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
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.getString
import io.reactivex.Observable

class CautionSystemFragment : CommonFragmentPresenter<CautionSystemDelegate, CautionSystemDelegate.Callback, String, CautionSystemDto, CautionSystemDto>() {
    companion object {
        /**
         * The page for the car [imei], which the page reads as its request id.
         */
        fun create(imei: String): CautionSystemFragment =
            CautionSystemFragment().apply { arguments = Intent().apply { setArgString(imei) }.extras }
    }


    /**
     * Prefers the default car when its IMEI matches the argument and otherwise searches by IMEI;
     * it stays null if neither finds a car, and is resolved only once.
     */
    private val car: EBike? by lazy {
        UserManager.instance.defCarOrNull?.let { if (it.imei == initialRequestId) it else null }
                ?: UserManager.instance.findCarByImei(initialRequestId)
    }

    override val initialRequestId: String by lazy { requireArgString() }

    override val viewCallback: CautionSystemDelegate.Callback by lazy { CautionSystemDelegateCallback() }

    override fun onLoadInitData(id: String, loadAction: LoadAction) {
        // A car that is not a FunctionalCar fails this cast and is handled exactly like a missing
        // car.
        val car = car as? EBike
        if (car == null) {
            viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_info), retryText = "")
            return
        }
        val functionConfig: CarFunctions = CarFunction.CAUTION_SYSTEM
        val functionInfo = car.getFunctionConfig(functionConfig)
                ?: run {
                    viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_config), retryText = "")
                    return
                }
        val unavailableChannels = functionInfo.unavailableChannels
        // An empty list means every channel is available, so only this case runs the normal
        // network load.
        if (unavailableChannels.isEmpty()) {
            super.onLoadInitData(id, loadAction)
            return
        }
        // Example: when a SMART_SERVICE channel is unavailable on a car that is not disabled and
        // is owned by the user, the expired-service message is shown with the renewal text; only
        // the two not-disabled branches pass a renewal text.
        val hasSmartService = unavailableChannels.any { it.category == FunctionCategory.SMART_SERVICE }
        if (hasSmartService) {
            if (car.hasSimCardDisabled) {
                viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.smart_card_has_expired), retryText = "")
            } else {
                if (car.isOwnerCar) {
                    //为Owner车辆
                    viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.smart_service_has_expired_please_buy), retryText = getString(R.string.renewal_now))
                } else {
                    viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.family_account_has_expired_please_buy), retryText = getString(R.string.renewal_now))
                }
            }
            return
        }
        // Reached when some channel is unavailable but none is in the smart-service category.
        viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.this_fun_not_bought), retryText = "")
    }

    /**
     * The id passed here is initialRequestId, which is the car's IMEI.
     */
    override fun getApiObservable(id: String): Observable<CautionSystemDto> = API.LOGIC.getDefaultCautionSystemData(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the default car gets live updates; they are tied to viewLifecycleOwner, so the
        // observer stops when the view is destroyed.
        if (initialRequestId == UserManager.instance.defCar.imei) {
            CarManager.instance.observeCautionSystemData(viewLifecycleOwner) {
                viewDelegate?.setInitialData(it)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private inner class CautionSystemDelegateCallback : CommonFragmentPresenter<CautionSystemDelegate, CautionSystemDelegate.Callback, String, CautionSystemDto, CautionSystemDto>.CommonDelegateCallbackImpl(),
            CautionSystemDelegate.Callback {

        override val outlineImageUrl: String?
            get() = this@CautionSystemFragment.car?.outLineImageUrl

        override fun onWantFixCar() {
            Navigator.jumpToStoreListPage(requireActivity(), R.string.service_network_station)
        }

        override fun onRenewal() {
            // Looks the car up again by IMEI instead of using the cached car, and does nothing if
            // none is found.
            UserManager.instance.findCarByImei(initialRequestId)?.let { Navigator.jumpToSmartServiceCenterPage(requireActivity(), it) }
        }
    }
}
