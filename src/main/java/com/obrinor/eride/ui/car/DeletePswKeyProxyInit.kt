/*
 * Builds a proxy that deletes the car unlock password for the fragment's initialRequestId, which
 * is read each time the lambda runs.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API

internal class DeletePswKeyProxyInit(
    private val fragment: MyKeysManagerFragment
) : () -> DataProxy<Boolean> {

    override fun invoke(): DataProxy<Boolean> {
        return ProxyFactory.createProxy {
            API.LOGIC.deleteCarUnlockPsw(fragment.initialRequestId)
        }
    }
}
