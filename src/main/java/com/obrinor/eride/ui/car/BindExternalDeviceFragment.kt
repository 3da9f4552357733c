/*
 * Feeds the device-binding delegate by reading the car manager's external-device identifier and,
 * when one is present, querying its info from the API. A blank identifier yields an empty info
 * object, which the delegate treats as a reason to keep polling. Load failures go to the
 * delegate's failure view. The bind action posts the loaded device's IMEI, then shows the server
 * message and closes the activity.
 */
package com.obrinor.eride.ui.car

import com.kelin.apiexception.ApiException
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.requireArgLong
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ExternalDeviceInfo
import io.reactivex.Observable

/**
 * Fragment for binding external devices.
 *
 * This fragment:
 * 1. Checks for a detected external device
 * 2. Displays device information (name, serial number, image)
 * 3. Allows user to bind the device
 */
class BindExternalDeviceFragment : CommonFragmentPresenter<BindExternalDeviceDelegate, BindExternalDeviceDelegate.Callback, Any, ExternalDeviceInfo, ExternalDeviceInfo>() {

    override val initialRequestId: Any = defaultAny

    override fun getApiObservable(id: Any): Observable<ExternalDeviceInfo> {
        return CarManager.instance.getExternalDevice().flatMap {
            // A blank id skips the network call and returns an empty ExternalDeviceInfo, so the
            // delegate schedules another refresh.
            if (it.isBlank())
                Observable.just(ExternalDeviceInfo())
            else API.LOGIC.queryExternalDeviceInfo(it)
        }
    }

    val carId by lazy {
        requireArgLong()
    }

    override fun onInterceptLoadFailed(
            id: Any,
            act: ActionParameter,
            e: ApiException
    ): Boolean {
        // Returns true after handing the error text to the delegate, which swaps to the failure
        // layout and stops the animation.
        viewDelegate?.onCheckFailed(e.displayMessage)
        return true
    }

    override val viewCallback: BindExternalDeviceDelegate.Callback by lazy {
        BindExternalDeviceDelegateCallback()
    }

    private inner class BindExternalDeviceDelegateCallback :
            CommonDelegateCallbackImpl(), BindExternalDeviceDelegate.Callback {
        override fun onBindExternalDevice() {
            // Does nothing until data has loaded; the IMEI comes from the last loaded device info.
            initialData?.let {
                ProxyFactory.createIdProxy(request = { imei: String -> API.LOGIC.bindExternalDevice(imei) })
                        .onSuccess { _, msg ->
                            ToastUtil.showShortToast(msg)
                            finishActivity()
                        }
                        .request(it.imei)
            }
        }

    }
}
