/*
 * Creates the proxy that submits a ChargeConfig through API.LOGIC.configCharge, bound to the
 * fragment's view lifecycle and showing progress while the request runs; on success the result is
 * fed back into the fragment and its view delegate.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ChargeConfig
import com.obrinor.eride.domain.typemodel.ChargingConfigType

internal class ChargeConfigProxyFactory(private val fragment: EnergyCenterFragment): () -> IdDataProxy<ChargeConfig,Boolean> {
    override fun invoke() = ProxyFactory.createIdProxy<ChargeConfig,Boolean>{
        API.LOGIC.configCharge(it)
    }.bind(fragment.viewLifecycleOwner)
        .progress(fragment.context)
        .onSuccess { idData, _ ->
            if (idData.type == ChargingConfigType.START_TIME) {
                fragment.lastSelectedDate = idData.value
            }
            // The safe call skips the screen update when the fragment has no view delegate.
            fragment.viewDelegate?.onChargeConfigChanged(idData.type,idData.value)
        }

}
