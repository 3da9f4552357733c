/*
 * Builds a router on the PAI tab that opens the system checker for the car named by the "imei"
 * argument, and returns null when imei is missing or anyToString yields null. The car lookup runs
 * only when the router jumps, so it uses the cars UserManager holds at that moment. If no car
 * matches, an error toast is shown and no page opens.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.anyToString
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper

class SystemCheckerPathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        val imei = args?.get("imei").anyToString() ?: return null
        return RouterFactory.create(Tabs.PAI) { context ->
            val car = UserManager.instance.findCarByImei(imei)
            if (car != null) {
                // This version checks the caution system's expiry and opens it through its router.
                SystemCheckerRouter(imei, CarFunction.CAUTION_SYSTEM).jump(context)
            } else ToastUtil.showErrorToast(R.string.car_not_exists)
        }
    }
}
