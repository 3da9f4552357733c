/*
 * Builds a string data proxy whose request sends the check-car message, reading the fragment
 * through this wrapper.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory

internal class StartCheckProxyLambda(val fragment: SystemCheckerFragment) : Function0<DataProxy<String>> {
    override fun invoke(): DataProxy<String> = ProxyFactory.createProxy(request = StartCheckRequestLambda(this))
}
