/*
 * Creates an id-keyed proxy, bound to the fragment, that sends a car message using the fragment's
 * initialRequestId. On failure it shows the error as a toast and reapplies the fragment's current
 * power state to the view.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.core.proxy.API
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.typemodel.MessageToCarType
import com.kelin.uikit.tools.ToastUtil

class CarSwitcherProxyProvider(private val fragment: HomeOwnerFragment) : () -> IdDataProxy<MessageToCarType, Boolean> {

    override fun invoke(): IdDataProxy<MessageToCarType, Boolean> {
        return ProxyFactory.createIdProxy<MessageToCarType, Boolean> {
            API.LOGIC.sendMessageToCar(fragment.initialRequestId, it)
        }.bind(fragment)
                .onFailed { _, error ->
                    ToastUtil.showErrorToast(error.displayMessage)
                    // Throws if isCarPowerOn is still null when a failure arrives.
                    fragment.viewDelegate?.onPowerStatusChanged(fragment.isCarPowerOn!!)
                }
    }
}
