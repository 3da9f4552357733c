/*
 * After a car is unbound, shows a success toast, records the unbind statistics event and returns
 * to the main screen on the router's current host tab.
 */
package com.obrinor.eride.ui.auth

import com.kelin.router.Router
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.argument.UnbindCarReq
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.tools.statistics.StatisticsEvent

class UnbindCarSuccessHandler(private val callback: SmsCodeVerifyFragment.SmsCodeVerifyDelegateCallback) : (UnbindCarReq, List<EBikeCar>) -> Unit {

    override fun invoke(req: UnbindCarReq, data: List<EBikeCar>) {
        // Toast and statistics event come before navigation, so both happen while this activity is
        // still attached.
        ToastUtil.showSuccessToast(R.string.unbind_car_success)
        AppModule.statistics.onEvent(StatisticsEvent.UNBIND_CAR_SUCCESS)
        // Unlike the phone login handler, this does not call finishActivity itself.
        Navigator.jumpToMain(callback.fragment.requireActivity(), Router.currentHostTab)
    }

}
