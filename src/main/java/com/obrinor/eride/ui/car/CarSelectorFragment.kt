/*
 * Loads the user's cars through API.LOGIC.loadMyCars, hands them to CarSelectorDelegate and
 * answers its callbacks. Each callback either opens another page through Navigator or writes the
 * chosen car as the activity result. A selection change stores the car as a Serializable result,
 * and a load that returns no cars stores a null LongArray instead. Member management first checks
 * the car's FAMILY_ACCOUNT option and may send the user to expiry handling instead of the member
 * list.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle

import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ActionParameter
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.util.CarFunctionHelper

import io.reactivex.Observable

import java.io.Serializable

class CarSelectorFragment : CommonFragmentPresenter<CarSelectorDelegate, CarSelectorDelegate.Callback, Any/* 请求参数 */, List<EBikeCar>/* 回调结果 */, List<EBikeCar>/* 展示数据 */>() {

    /**
     * The request id is never read, because getApiObservable ignores its argument.
     */
    override val initialRequestId: Any = defaultAny

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    override val setupMode: Int
        get() = 18

    /**
     * An empty list resets the result data before the base class decides whether the load is
     * intercepted.
     */
    override fun onInterceptLoadSuccess(reqId: Any, act: ActionParameter, d: List<EBikeCar>): Boolean {
        if (d.isEmpty()) {
            OkActivityResult.setResultData(requireActivity(), null as LongArray?, false)
        }
        return super.onInterceptLoadSuccess(reqId, act, d)
    }

    /**
     * Created lazily so the callback exists only once it is first requested.
     */
    override val viewCallback: CarSelectorDelegate.Callback by lazy {
        CarSelectorDelegateCallback()
    }

    override fun getApiObservable(id: Any): Observable<List<EBikeCar>> = API.LOGIC.loadMyCars()

    private inner class CarSelectorDelegateCallback : CommonDelegateCallbackImpl(), CarSelectorDelegate.Callback {
        override fun onCarSelectedChanged(car: EBikeCar?) {
            // A null car leaves the last stored result unchanged.
            car?.let {
                OkActivityResult.setResultData(requireActivity(), it as Serializable, false)
            }
        }

        override fun onCheckCarInfo(car: EBikeCar) {
            Navigator.jumpToCarInfoPage(requireActivity(), car.id)
        }

        override fun onBindCar() {
            Navigator.jumpToBindCarStep1Page(requireActivity())
        }

        override fun onMangeKeys(car: EBikeCar) {
            // Passes the IMEI, or the empty fallback from imeiOrEmpty, to the key manager page.
            Navigator.jumpToMyKeysManagerPage(requireActivity(), car.imeiOrEmpty)
        }

        override fun onMangeMembers(car: FunctionalCar) {
            requireActivity().run {
                // When the car has no FAMILY_ACCOUNT option, the tap does nothing.
                val func = car.getFunctionOption(CarFunction.FAMILY_ACCOUNT)
                if (func != null) {
                    // Unpaid payment functions and expired smart services are handled by category first
                    val category = if (func.category == FunctionCategory.PAYMENT && !func.granted
                            || func.category == FunctionCategory.SMART_SERVICE && car.hasExpires) {
                        func.category
                    } else {
                        null
                    }
                    // For example, an ungranted PAYMENT option goes to handleExpiresByCategory
                    // with PAYMENT, while a SMART_SERVICE option on an unexpired car opens the
                    // member list.
                    if (category != null) {
                        CarFunctionHelper.handleExpiresByCategory(this, category, car)
                    } else {
                        // The IMEI passes through toNoNull before it reaches the member list page.
                        Navigator.jumpToFamilyMemberListPage(this@CarSelectorFragment.requireActivity(), car.imei.toNoNull())
                    }
                }
            }
        }

        override fun onGoToSmartServiceCenterPage(car: EBikeCar) {
            Navigator.jumpToSmartServiceCenterPage(requireActivity(), car)
        }

    }
}
