/*
 * Yields a ProxyFactory id proxy keyed by CarOperationAction; its MatchKeysRequest keeps this
 * object so it can reach the fragment later.
 */
package com.obrinor.eride.ui.main

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.typemodel.CarOperationAction

internal class MatchKeysProxy(val fragment: MyCarOptionalFragment) : () -> IdDataProxy<CarOperationAction, String> {

    override fun invoke(): IdDataProxy<CarOperationAction, String> = ProxyFactory.createIdProxy(request = MatchKeysRequest(this))
}
