/*
 * Yields a ProxyFactory id proxy keyed by CarOperationAction; its SendMessageToCarRequest keeps
 * this object to reach the fragment's default car.
 */
package com.obrinor.eride.ui.main

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.typemodel.CarOperationAction

internal class SendMessageToCarProxy(val fragment: MyCarOptionalFragment) : () -> IdDataProxy<CarOperationAction, String> {

    override fun invoke(): IdDataProxy<CarOperationAction, String> = ProxyFactory.createIdProxy(request = SendMessageToCarRequest(this))
}
