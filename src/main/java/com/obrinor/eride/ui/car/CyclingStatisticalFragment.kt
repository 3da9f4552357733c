/*
 * Loads the cycling statistics for the default car, for one period type taken from the fragment
 * arguments. Before the request is sent, onLoadInitData checks the car's function option. When the
 * function is unpaid or the service has expired, it shows a retry view with a reason instead of
 * loading. Otherwise the parent loader runs, and it calls getApiObservable. For an owner whose
 * smart service has expired, the retry button leads through onRenewal to the smart service page.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import com.kelin.proxyfactory.LoadAction
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarFunction.CYCLING_STATISTICAL
import com.obrinor.eride.domain.model.CarFunctionOption
import com.obrinor.eride.domain.model.CyclingStatisticalResp
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.argument.CyclingStatisticalReq
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.CyclingStatisticalType
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.domain.typemodel.FunctionCategory.PAYMENT
import com.obrinor.eride.domain.typemodel.FunctionCategory.SMART_SERVICE
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.getString
import io.reactivex.Observable

class CyclingStatisticalFragment : CommonFragmentPresenter<CyclingStatisticalDelegate, CyclingStatisticalDelegate.Callback, CyclingStatisticalReq, CyclingStatisticalResp, CyclingStatisticalResp>() {

    /**
     * Built once on first use. It needs the arguments set by createInstance, because
     * requireArguments throws when there are none.
     */
    override val initialRequestId: CyclingStatisticalReq by lazy {
        val imei = UserManager.instance.defCar.imei.toNoNull()
        val type = requireArguments().getSerializable(KEY_CYCLING_STATISTICAL_TYPE) as CyclingStatisticalType
        CyclingStatisticalReq(imei, type)
    }

    override val viewCallback: CyclingStatisticalDelegate.Callback by lazy { CyclingStatisticalDelegateCallback() }

    override fun onLoadInitData(id: CyclingStatisticalReq, loadAction: LoadAction) {
        // With no default car, a retry view explains that the car information is missing; if the
        // view delegate is also gone, the method just returns.
        val car = UserManager.instance.defCar as FunctionalCar? ?: return viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_info), retryText = "") ?: return
        val option: CarFunctionOption = car.getFunctionOption(CYCLING_STATISTICAL)
                ?: return viewDelegate?.showRetryView(CarFunctionHelper.getString(R.string.can_not_got_car_config), retryText = "") ?: return
        // The category is kept only when access is blocked: a PAYMENT function that is not
        // granted, or SMART_SERVICE on an expired car. Any other case, including a null category,
        // falls through to the normal load.
        val category: FunctionCategory = option.category?.let {
            if (it == PAYMENT && !option.granted || it == SMART_SERVICE && car.hasExpires)
                option.category
            else null
        } ?: return super.onLoadInitData(id, loadAction)
        // Each case gives a pair of message and retry text. Only an owner car whose smart service
        // has expired gets a renewal text, which matches the delegate's retry-to-renewal wiring.
        val errorDescId = when (category) {
            SMART_SERVICE -> if (car.hasSimCardDisabled)
                CarFunctionHelper.getString(R.string.smart_card_has_expired) to ""
            else if (car.isOwnerCar)
                CarFunctionHelper.getString(R.string.smart_service_has_expired_please_buy) to getString(R.string.renewal_now)
            else
                CarFunctionHelper.getString(R.string.family_account_has_expired_please_buy) to ""
            else -> CarFunctionHelper.getString(R.string.this_fun_not_bought) to ""
        }
        (viewDelegate ?: return).showRetryView(errorDescId.first, retryText = errorDescId.second)
    }

    /**
     * Called only on the normal load path, after the checks in onLoadInitData pass.
     */
    override fun getApiObservable(id: CyclingStatisticalReq): Observable<CyclingStatisticalResp> = API.LOGIC.getCyclingStatisticalData(id)

    private inner class CyclingStatisticalDelegateCallback : CommonDelegateCallbackImpl(), CyclingStatisticalDelegate.Callback {

        // Opens the smart service center for the current default car, and does nothing when there
        // is no car.
        override fun onRenewal() {
            (UserManager.instance.defCar as ICar?)?.let { Navigator.jumpToSmartServiceCenterPage(this@CyclingStatisticalFragment.requireActivity(), it) }
        }

    }

    companion object {

        private const val KEY_CYCLING_STATISTICAL_TYPE = "key_cycling_statistical_type"

        /**
         * The only shown way to set the period type that initialRequestId later reads back from
         * the arguments.
         */
        fun createInstance(type: CyclingStatisticalType) = CyclingStatisticalFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_CYCLING_STATISTICAL_TYPE, type)
            }
        }

    }

}
