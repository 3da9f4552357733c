/*
 * Shows the current car's device version and drives the OTA entry actions: a toggle for automatic
 * upgrades, a jump into the upgrade flow, and a remote reboot. The initial SmartVersionInfo is loaded
 * through getApiObservable and becomes initialData, which the navigation steps need, so both jumps
 * do nothing until it has loaded. View events arrive through OTADelegateCallback, which checks the
 * car's function config and then fires one of three proxies bound in onBindInitProxy. Their
 * handlers toast results, revert the switch on failure, or navigate.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.setArgString
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ControllerUpgradeStatusReq
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class OTAFragment : CommonFragmentPresenter<OTADelegate, OTADelegate.Callback, Any, SmartVersionInfo, SmartVersionInfo>() {

    override fun getSetupMode(): Int = 18

    override val viewCallback: OTADelegate.Callback by lazy { OTADelegateCallback() }

    /**
     * Each proxy is created lazily but must be bound in onBindInitProxy before the callback
     * requests it, so that its results are tied to this view's lifecycle.
     */
    private val autoUpgradeSwitcherProxy by lazy { ProxyFactory.createIdProxy<Boolean, Boolean> { API.LOGIC.switchAutoUpgradeStatus(ControllerUpgradeStatusReq(CarManager.instance.getCurrentImeiOrEmpty(), it)) } }
    /**
     * The operation passed in is cast to ControlCommand, so only operations that are also
     * ControlCommand values can be requested here.
     */
    private val controlProxy by lazy { ProxyFactory.createIdProxy<CarOperation, String> { CarManager.instance.control(it as ControlCommand) } }
    private val queryOtaResultProxy by lazy { ProxyFactory.createProxy { CarManager.instance.checkUpgradeResult() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override val initialRequestId: Any = defaultAny

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        autoUpgradeSwitcherProxy.bind(viewLifecycleOwner)
                .onFailed { autoUpgrade, error ->
                    ToastUtil.showShortToast(error.displayMessage)
                    // restore the switch to the state before the failed request
                    viewDelegate?.onSwitchControllerAutoUpgradeStatus(!autoUpgrade)
                }
        // Decides where the upgrade entry leads: an upgrade that is already running resumes on the
        // progress page, otherwise the smart upgrade page opens with the loaded version.
        queryOtaResultProxy.bind(viewLifecycleOwner)
                .progress(context)
                .onSuccess { result ->
                    initialData?.run {
                        if (result.hasUpgrading) {
                            Navigator.jumpToOTAProgressPage(requireActivity(), title)
                        } else {
                            gotoSmartUpgradePage()
                        }
                    }
                }
        controlProxy.bind(viewLifecycleOwner)
                .offLineEnable()
                .progress(context)
                .onSuccess { _, data ->
            ToastUtil.showSuccessToast(data)
        }
    }

    /**
     * The request id is ignored, and the version always comes from the current car through
     * CarManager.
     */
    override fun getApiObservable(id: Any): Observable<SmartVersionInfo> = CarManager.instance.getDeviceVersion()

    private fun gotoSmartUpgradePage() {
        initialData?.run {
            Navigator.jumpToSmartUpgradePage(requireActivity(), this)
        }
    }

    private inner class OTADelegateCallback : CommonFragmentPresenter<OTADelegate, OTADelegate.Callback, Any, SmartVersionInfo, SmartVersionInfo>.CommonDelegateCallbackImpl(), OTADelegate.Callback {

        override val currentCar: EBike?
            get() = CarManager.instance.currentCar

        override fun onSwitchCarControllerAutoUpgradeStatus(isAutoUpgrade: Boolean) {
            autoUpgradeSwitcherProxy.request(isAutoUpgrade)
        }

        /**
         * Nothing happens when no car is selected or the car has no OTA config; otherwise the
         * upgrade status is queried before any navigation.
         */
        override fun onGotoSmartUpgradePage() {
            CarManager.instance.currentCar?.run {
                val functionConfig = getFunctionConfig(CarFunction.OTA)
                if (functionConfig != null) {
                    if (functionConfig.availableChannels.isEmpty()) {
                        // no channel can perform the function, let the helper handle the reason
                        CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, this)
                    } else {
                        queryOtaResultProxy.request()
                    }
                }
            }
        }

        override fun onReboot() {
            CarManager.instance.currentCar?.run {
                val functionConfig = getFunctionConfig(CarOperation.REBOOT)
                if (functionConfig != null) {
                    if (functionConfig.availableChannels.isEmpty()) {
                        // no channel can perform the operation, let the helper handle the reason
                        CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, this)
                    } else {
                        // The reboot is sent only after the user confirms, and a second tap while
                        // a control request is still running shows a warning instead of sending
                        // another.
                        StyleHelper.showConfirmDialogOnSure(requireActivity(), getString(R.string.reboot_system), getString(R.string.reboot_system_tip)) {
                            if (controlProxy.isWorking) {
                                ToastUtil.showAlertToast(R.string.operation_too_fast_tip)
                            } else {
                                controlProxy.request(CarOperation.REBOOT)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The page serves the current car; the imei goes with the page's arguments.
         */
        fun setTargetImei(intent: Intent, imei: String) {
            intent.setArgString(imei)
        }
    }
}
