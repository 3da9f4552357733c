/*
 * Drives a freeze/unfreeze switch for the current car. The delegate's switch state is seeded from
 * the current car when the delegate is bound, then kept in step with the car manager's status
 * stream. A toggle maps to a freeze or unfreeze operation and checks the car's function
 * configuration. It then either sends the control command through a lifecycle-bound proxy or hands
 * the unavailable channels to a helper.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.typemodel.ControlCommand
import com.obrinor.eride.util.CarFunctionHelper

class CarLockSettingFragment : BaseFragmentPresenter<CarLockSettingDelegate, CarLockSettingDelegate.Callback>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configures the lazily created proxy against the view lifecycle, with a progress
        // indicator, before any switch toggle can issue a request.
        controlProxy.bind(viewLifecycleOwner).offLineEnable().progress(context)
        CarManager.instance.observeStatus(viewLifecycleOwner) {
            viewDelegate?.setFreezeState(it.isFreezed)
        }
    }

    private val controlProxy: IdDataProxy<CarOperation, String> by lazy {
        ProxyFactory.createIdProxy(request = { data: CarOperation -> CarManager.instance.control(data as ControlCommand) })
    }

    private fun controlCar(operation: CarOperation) {
        // Only one control request runs at a time: while one is in flight, a repeat toggle only
        // shows a too-fast warning and is dropped.
        if (controlProxy.isWorking) {
            ToastUtil.showAlertToast(R.string.operation_too_fast_tip)
            return
        }
        controlProxy.request(operation)
    }

    override fun onViewDelegateBound(vd: CarLockSettingDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        val currentCar = CarManager.instance.currentCar
        if (currentCar != null) {
            vd.setFreezeState(currentCar.isFreezed)
        }
    }

    override val viewCallback: CarLockSettingDelegate.Callback by lazy {
        CarLockSettingDelegateCallback()
    }

    private inner class CarLockSettingDelegateCallback : BaseDelegateCallbackImpl(), CarLockSettingDelegate.Callback {

        override fun onSwitch(open: Boolean) {
            CarManager.instance.currentCar?.let {
                // Turning the switch on sends Unfreeze, and turning it off sends Freeze.
                val operation: CarOperation = if (open) CarOperation.Unfreeze else CarOperation.Freeze
                val car = it as EBike
                val functionConfig = car.getFunctionConfig(operation as CarFunctions)
                // A missing config sends nothing. With no available channel, the helper handles
                // the unavailable ones by category and no command is sent.
                if (functionConfig != null) {
                    // No channel available: let the helper handle the expired function
                    if (functionConfig.availableChannels.isEmpty()) {
                        CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, car as ICar)
                        return
                    }
                    controlCar(operation)
                }
            }
        }

    }
}
