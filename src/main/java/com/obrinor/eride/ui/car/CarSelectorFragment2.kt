/*
 * Shows the user's cars, loaded through API.LOGIC.loadMyCars, and makes the chosen car the default
 * through a separate id proxy. CarSelectorDelegate2 reports selection, detail and bind clicks to
 * the inner callback. A selection sends a request through the proxy bound in onBindInitProxy, and
 * a successful switch closes the activity. When the loaded list is empty, the activity's result
 * data is set before normal load handling continues.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.EBikeCar
import io.reactivex.Observable

class CarSelectorFragment2 : CommonFragmentPresenter<CarSelectorDelegate2, CarSelectorDelegate2.Callback, Any, List<EBikeCar>, List<EBikeCar>>() {

    /**
     * Created on first use. Each request(id) calls switchDefaultCar with that car id, so it must
     * be bound in onBindInitProxy before a selection can be handled.
     */
    private val defCarSwitcherProxy: IdDataProxy<Long, List<EBikeCar>> by lazy {
        ProxyFactory.createIdProxy<Long, List<EBikeCar>> { id -> API.LOGIC.switchDefaultCar(id) }
    }

    private val defaultRequestId: Any = getDefaultAny()

    override fun getInitialRequestId(): Any {
        return defaultRequestId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Binding to viewLifecycleOwner ties the callbacks to the fragment's view. A progress
        // indicator is shown while the switch runs, success finishes the activity and failure
        // shows the error's displayMessage.
        defCarSwitcherProxy.bind(viewLifecycleOwner)
                .progress(context)
                .onSuccess { _, _ -> finishActivity() }
                .onFailed { _, e -> ToastUtil.showAlertToast(e.displayMessage) }
    }

    /**
     * The id is ignored, so every load, including the initial one, fetches the same list.
     */
    override fun getApiObservable(id: Any): Observable<List<EBikeCar>> {
        return API.LOGIC.loadMyCars()
    }

    override fun onInterceptLoadSuccess(id: Any, act: ActionParameter, d: List<EBikeCar>): Boolean {
        // For an empty list, a null LongArray and false are passed as result data. The superclass
        // still decides the return value.
        if (d.isEmpty()) {
            OkActivityResult.setResultData(requireActivity(), null as LongArray?, false)
        }
        return super.onInterceptLoadSuccess(id, act, d)
    }

    override fun getViewCallback(): CarSelectorDelegate2.Callback {
        return viewCallback
    }

    /**
     * Lazy, so getViewCallback and the delegate always receive the same instance.
     */
    override val viewCallback: CarSelectorDelegate2.Callback
            by lazy { CarSelectorDelegate2Callback() }

    private inner class CarSelectorDelegate2Callback : CommonDelegateCallbackImpl(), CarSelectorDelegate2.Callback {

        /**
         * Starts the default-car switch; the activity closes only once the request succeeds.
         */
        override fun onCarSelectedChanged(car: EBikeCar) {
            defCarSwitcherProxy.request(car.id)
        }

        override fun onCheckCarInfo(car: EBikeCar, shareElementOption: Bundle?) {
            Navigator.jumpToCarInfoPage(requireActivity(), car.id, shareElementOption)
        }

        override fun onBindCar() {
            Navigator.jumpToBindCarStep1Page(requireActivity())
        }
    }
}
