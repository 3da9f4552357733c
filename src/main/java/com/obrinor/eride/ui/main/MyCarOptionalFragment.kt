/*
 * The PAI tab's page for a user with cars: it loads the default car's summary (last track, new
 * firmware) by the car's IMEI, shows the car and follows default-car changes, and turns the
 * delegate's clicks into car commands (through the message proxy) or into the pages they name.
 * A lock or unlock from a launcher shortcut is sent the same way. A car whose smart service
 * expires soon gets the renewal tip once a day (ExpiredTipAction).
 */
package com.obrinor.eride.ui.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.kelin.mapkit.model.MapPoint
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarSimpleData
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.model.GPSResultDto
import com.obrinor.eride.model.vm.CarOperationActionViewModel
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

/**
 * The request id comes from initialRequestId, and getApiObservable loads the car summary for it.
 * The rest of the page is driven by the car manager's observers and the proxies below.
 */
class MyCarOptionalFragment : CommonFragmentPresenter<MyCarOptionalDelegate, MyCarOptionalDelegate.Callback, String, CarSimpleData, CarSimpleData>() {

    override val initialRequestId: String by lazy(InitialRequestIdProvider)

    /**
     * Read from UserManager on each access, so it follows default-car changes. It is null when the
     * user has none, and then car commands and the car pages that need it do nothing.
     */
    internal val defCar: EBike?
        get() = UserManager.instance.defCarOrNull

    /**
     * Each proxy is created on first use by its provider and bound in onBindInitProxy.
     */
    internal val matchKeysProxy: IdDataProxy<CarOperationAction, String> by lazy(MatchKeysProxy(this))

    /**
     * Sends a CarOperationAction to the car as a message; the launcher shortcut's lock or unlock
     * uses it.
     */
    private val sendMessageToCarProxy: IdDataProxy<CarOperationAction, String> by lazy(SendMessageToCarProxy(this))

    private val productManualProxy: IdDataProxy<EBike, String> by lazy(ProductManualProxy)

    private val locationDecodeProxy: IdDataProxy<MapPoint, String> by lazy(LocationDecodeProxy)

    /** The bike's last location as its channel reports it. */
    private var carLocation: GPSResultDto? = null

    /** A car operation goes through the car manager: over Bluetooth when the bike is in range, else through the backend. */
    private val controlProxy: IdDataProxy<CarOperation, String> by lazy {
        ProxyFactory.createIdProxy<CarOperation, String> { operation -> CarManager.instance.control(operation) }
    }

    override val viewCallback: MyCarOptionalDelegate.Callback by lazy { MyCarOptionalDelegateCallback() }

    override fun getApiObservable(id: String): Observable<CarSimpleData> = API.LOGIC.getCarSimpleData(id)

    /**
     * Each command proxy is bound to the fragment with a progress dialog, a success toast and the
     * shared InitProxyErrorHandler. controlProxy hands that handler the action inside its
     * CarOperation, so its failures are handled as for sendMessageToCarProxy.
     */
    override fun onBindInitProxy() {
        super.onBindInitProxy()
        sendMessageToCarProxy.bind(this).progress(context).onSuccess { _, _, _ ->
            ToastUtil.showSuccessToast(R.string.operation_success)
        }.onFailed(InitProxyErrorHandler)
        controlProxy.bind(this).progress(context).onSuccess { _, _, _ ->
            ToastUtil.showSuccessToast(R.string.operation_success)
        }.onFailed { operation, e -> InitProxyErrorHandler(operation.operation, e) }
        matchKeysProxy.bind(this).progress(context).onSuccess { _, _, _ ->
            ToastUtil.showSuccessToast(R.string.operation_success)
        }.onFailed(InitProxyErrorHandler)
        // The manual comes back as a string that the common web page opens, titled with the
        // service manual text.
        productManualProxy.bind(this).progress(context).onSuccess { _, _, pdf ->
            Navigator.jumpToCommonWeb(requireActivity(), pdf, getString(R.string.service_manual))
        }
        // Bound without a progress dialog, because a lookup runs on every location update and only
        // refreshes the delegate's address.
        locationDecodeProxy.bind(this).onSuccess { _, _, address -> viewDelegate?.updateCarAddress(address) }
    }

    /**
     * All observers here use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again with each new view.
     */
    override fun onViewDelegateBound(vd: MyCarOptionalDelegate) {
        super.onViewDelegateBound(vd)
        // A lock or unlock asked for by a launcher shortcut arrives through the activity's model.
        ViewModelProvider(requireActivity()).get(CarOperationActionViewModel::class.java).observerCarOperation(viewLifecycleOwner) { operation ->
            if (operation != null && defCar != null) sendMessageToCarProxy.request(operation.operation)
        }
        // A null car is ignored. The expiry check runs on each default-car change and keys its
        // last-tip time by IMEI, so switching to another car can show that car's tip on the same
        // day.
        CarManager.instance.observeDefCarChanged(viewLifecycleOwner) { car ->
            if (car != null) {
                viewDelegate?.onGotDefCar(car)
                if (needExpiredTip(car)) {
                    StyleHelper.showSmartServiceExpiredDialog(requireActivity(), car, ExpiredTipAction(car, this))
                }
            }
        }
        // The bike's live state (power, battery, range, online) as its channel reports it.
        CarManager.instance.observeStatus(viewLifecycleOwner) { status -> defCar?.let { viewDelegate?.updateCarStatus(it, status) } }
        // Its location, whose address shows on the location button.
        CarManager.instance.observeLocation(viewLifecycleOwner) { location ->
            carLocation = location
            // Each reported location is decoded to an address, and carLocation keeps the last one
            // for the location menu.
            locationDecodeProxy.request(location)
        }
    }

    /**
     * Due for a car that expires within 15 days and was not tipped today.
     */
    private fun needExpiredTip(car: EBike): Boolean = !car.hasExpires && car.hasExpiresSoon(15) &&
            DateHelper.getDayOffset(SpUtil.getLong(context, "last_expired_tip_time_" + car.imei, 0L)) != 0

    /**
     * Inner, so its handlers reach the fragment's proxies and defCar. The fragment property
     * exposes the outer instance; CreateKeysNfcPairAction is given this callback.
     */
    internal inner class MyCarOptionalDelegateCallback : CommonDelegateCallbackImpl(), MyCarOptionalDelegate.Callback {
        val fragment: MyCarOptionalFragment
            get() = this@MyCarOptionalFragment

        /**
         * Closes the hosting activity, not just this page.
         */
        override fun onFinish() {
            finishActivity()
        }

        /**
         * The shared-element options pass to the selector page for its transition.
         */
        override fun onSwitchCar(sharedElementOption: Bundle?) {
            Navigator.jumpToCarSelectorPage(requireActivity(), sharedElementOption)
        }

        override fun onCheckCarInfo(shareElementOption: Bundle?) {
            defCar?.let { Navigator.jumpToCarInfoPage(requireActivity(), it.id, shareElementOption) }
        }

        override fun onGoToCarOptionalPage() {
            Navigator.jumpToCarOptionalShopPage(requireActivity())
        }

        /**
         * Needs a default car, else nothing happens. CarOperation items are checked by type first
         * and go to controlProxy; the rest are matched against CarMenu constants, and an unmatched
         * menu is ignored.
         */
        override fun onCarMenuClick(menu: CarFunctions) {
            val car = defCar ?: return
            when (menu) {
                is CarOperation -> controlProxy.request(menu)
                // A location that is null or reports itself empty gives a toast instead of the map
                // page.
                CarMenu.LOCATION -> carLocation.let { location ->
                    if (location == null || !location.isNotEmpty()) ToastUtil.showShortToast(R.string.no_car_location_info)
                    else Navigator.jumpToCarLocationMapPage(requireActivity(), location)
                }
                CarMenu.CAR_SETTINGS -> Navigator.jumpToCarSettingsPage(requireActivity(), car.imeiOrEmpty, FunGroupType.CAR_SETTINGS)
                CarMenu.CHECK_SELF -> Navigator.jumpToCarHealthPage(requireActivity(), car)
                // Opens the same health page as CHECK_SELF, with CarFunction.CAUTION_SYSTEM passed
                // as well.
                CarMenu.ALARM_SETTINGS -> Navigator.jumpToCarHealthPage(requireActivity(), car, CarFunction.CAUTION_SYSTEM)
                CarMenu.BATTERY_INFO -> Navigator.jumpToBatteryInfoHistoryPage(requireActivity())
                CarMenu.TRACK_HISTORY -> Navigator.jumpToTrackHistoryPage(requireActivity(), car)
                CarMenu.CYCLING_STATISTICAL -> Navigator.jumpToCyclingStatisticalPage(requireActivity(), car)
                CarMenu.ENERGY_CENTER -> Navigator.jumpToEnergyCenterPage(requireActivity())
                CarMenu.OTA -> Navigator.jumpToOTAPage(requireActivity(), car.imeiOrEmpty)
                CarMenu.GO_RIDING -> Navigator.jumpToGoPage(requireActivity())
                CarMenu.SMART_SERVICE -> Navigator.jumpToSmartServiceCenterPage(requireActivity(), car)
                else -> {}
            }
        }

        override fun createKeys() {
            CreateKeysNfcPairAction(this).invoke()
        }

        override fun onManageAccount() {
            Navigator.jumpToCarUserManagerPage(requireActivity())
        }

        /**
         * Keys and the product manual need a default car; without one, the tap does nothing.
         */
        override fun onManageKeys() {
            defCar?.let { Navigator.jumpToMyKeysManagerPage(requireActivity(), it.imeiOrEmpty) }
        }

        override fun onCheckProductManual() {
            defCar?.let { productManualProxy.request(it) }
        }

        override fun onContactServiceOnline() {
            jumpToContactServicePage()
        }

        override fun onFeedback() {
            Navigator.jumpToFeedbackPage(requireActivity())
        }

        override fun onGetInsurance() {
            Navigator.jumpToGetInsurancePage(requireActivity())
        }
    }
}
