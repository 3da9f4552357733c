/*
 * Each call asks ProxyFactory for an id proxy keyed by EBike, whose String data comes from
 * ProductManualRequest.
 */
package com.obrinor.eride.ui.main

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.EBike

internal object ProductManualProxy : () -> IdDataProxy<EBike, String> {

    override fun invoke(): IdDataProxy<EBike, String> = ProxyFactory.createIdProxy(request = ProductManualRequest)
}
