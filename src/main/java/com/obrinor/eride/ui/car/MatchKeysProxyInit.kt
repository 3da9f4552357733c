/*
 * Builds a proxy that sends a CarOperationAction to the car with the fragment's initialRequestId
 * and gets a String back; it is left unbound, with no lifecycle or progress.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.CarOperationAction

internal class MatchKeysProxyInit(
    private val fragment: MyKeysManagerFragment
) : () -> IdDataProxy<CarOperationAction, String> {

    override fun invoke(): IdDataProxy<CarOperationAction, String> {
        return ProxyFactory.createIdProxy<CarOperationAction, String> {
            API.LOGIC.sendMessageToCar(fragment.initialRequestId, it)
        }
    }
}
