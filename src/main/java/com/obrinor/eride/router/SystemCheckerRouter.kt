/*
 * Opens the system check page for the car that matches an IMEI. If the target function's category
 * counts as unpaid or expired, it runs expiry handling instead.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.kelin.uikit.host.HostTab

class SystemCheckerRouter(private val imei : String,
                          private val targetFun : CarFunction = CarFunction.SYSTEM_DETECTION) : Router {
    override fun jump(context: Context) {
        // Nothing happens if no car matches the IMEI or the car has no option for targetFun.
        UserManager.instance
            .findCarByImei(imei)?.let { car ->
                car.getFunctionOption(targetFun)?.let {
                    // PAYMENT blocks only when not granted, SMART_SERVICE only when the car
                    // hasExpires, and other categories never block. For example, a granted PAYMENT
                    // option gives null and opens the checker.
                    val expireCategory = when(it.category){
                        FunctionCategory.PAYMENT -> if(it.granted) null else it.category
                        FunctionCategory.SMART_SERVICE -> if(car.hasExpires) it.category else null
                        else -> null
                    }
                    // A non-null category goes to expiry handling, while null falls through the
                    // elvis to the checker page.
                    expireCategory?.apply {
                        CarFunctionHelper.handleExpiresByCategory(context, this, car)
                    } ?: Navigator.jumpToCarSystemCheckerPage(context, car, targetFun = targetFun)
                }
            }
    }


    override fun provideDefHostTab(): HostTab {
        return Tabs.PAI
    }


}
