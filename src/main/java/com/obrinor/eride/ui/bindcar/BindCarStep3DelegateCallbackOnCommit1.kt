/*
 * Submits the bind-car request when invoked: the fragment's car id and the captured store, name
 * and ID card go through a proxy that shows progress. Success logs a statistics event and then
 * passes the result to goCheckBoundCar, while failure only shows a toast.
 */
package com.obrinor.eride.ui.bindcar

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.BindCarReq
import com.obrinor.eride.tools.statistics.StatisticsEvent

/**
 * Sends the bind request for the fragment's car; storeId and idCard may be null and are
 * passed through unchanged.
 */
class BindCarStep3DelegateCallbackOnCommit1(
    private val callback: BindCarStep3Fragment.BindCarStep3DelegateCallback,
    private val storeId: Long?,
    private val realName: String,
    private val idCard: String?
) : Function0<Unit> {

    override fun invoke() {
        // A new proxy is built on each call, so repeated commits each send their own request.
        ProxyFactory.createIdProxy { it: BindCarReq ->
            API.LOGIC.bindCar(it)
        }.progress(callback.fragment.context)
            .onSuccess { _, it ->
                AppModule.statistics.onEvent(StatisticsEvent.BIND_CAR_SUCCESS)
                callback.fragment.goCheckBoundCar(it)
            }
            .onFailed { _, it ->
                ToastUtil.showShortToast(it.displayMessage)
            }
            .request(BindCarReq(callback.fragment.car.id, storeId, realName, idCard))
    }


}
