/*
 * Connects the map kit's event callbacks to the app. Errors go through NetErrorHandler, page jumps
 * go through Navigator, and live car positions come from a STOMP topic for the default car. The
 * find-car action checks the function's entitlement and the connection before sending LOOKING_CAR
 * to the car. The progress and failure-toast overrides only call the interface defaults.
 */
package com.obrinor.eride.core

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kelin.apiexception.ApiException
import com.kelin.mapkit.MapEventHandler
import com.kelin.mapkit.model.GPSLocation
import com.kelin.mapkit.model.MapPoint
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.proxy.subscriber.NetErrorHandler
import com.obrinor.eride.core.stomp.StompManager
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.getString

internal class AppMapEventHandler : MapEventHandler {

    override fun handError(e: Throwable): ApiException? = NetErrorHandler.handProxyError(e)

    override fun jumpToPOISearchPage(activity: Activity, onResult: (requestCode: Int, MapPoint?) -> Unit) {
        Navigator.jumpToPOISearchPage(activity, onResult)
    }

    override fun jumpToGoTrackHistoryPage(context: Context, destination: MapPoint?) {
        Navigator.jumpToGoTrackHistoryPage(context, destination)
    }

    override fun showProgress(context: Context, message: String?) {
        super.showProgress(context, message)
    }

    override fun hideProgress(context: Context) {
        super.hideProgress(context)
    }

    override fun showFailedToast(e: ApiException) {
        super.showFailedToast(e)
    }

    override fun startCarLocation(owner: LifecycleOwner, onLocation: (GPSLocation) -> Unit) {
        // If the topic lookup yields null, nothing subscribes and onLocation is never called.
        StompManager.getCarLocationTopic(owner, UserManager.getInstance().defCarOrNull)?.doTopic(onLocation)
    }

    override fun onFindCar(context: Context) {
        // Nothing happens when there is no default car or it has no FIND_CAR option.
        UserManager.getInstance().defCar?.also { car ->
            car.getFunctionOption(CarOperation.FIND_CAR)?.also { option ->
                // 未授权的付费功能或已过期的智能服务需要先处理过期逻辑
                val functionCategory: FunctionCategory? =
                    if (option.category == FunctionCategory.PAYMENT && !option.granted
                        || option.category == FunctionCategory.SMART_SERVICE && car.hasExpires) option.category else null
                // A category is kept only for a PAYMENT option not granted, or a SMART_SERVICE
                // option on a car with hasExpires (&& binds before ||); a granted PAYMENT option
                // gives null and goes on to sending.
                if (functionCategory != null) {
                    CarFunctionHelper.handleExpiresByCategory(context, functionCategory, car)
                } else if (StompManager.getInstance().isConnected) {
                    // Sent only while STOMP is connected; progress shows during the request,
                    // success shows data through emptyToPlaceholder with the instruction-sent
                    // text, and failure shows the error's displayMessage.
                    ProxyFactory.createIdProxy { action: CarOperationAction -> API.LOGIC.sendMessageToCar(car.imei.toNoNull(), action) }.progress(context)
                        .onSuccess { _, data -> ToastUtil.showSuccessToast(data.emptyToPlaceholder(getString(R.string.instruction_has_sent))) }
                        .onFailed { _, e -> ToastUtil.showErrorToast(e.displayMessage) }
                        .request(CarOperationAction.LOOKING_CAR)
                } else {
                    // STOMP is not connected, so nothing is sent and the user is asked to retry
                    // later.
                    ToastUtil.showShortToast(R.string.car_has_offline_try_again_later)
                }
            }
        }
    }
}
