/*
 * Each call asks ProxyFactory for an id proxy keyed by MapPoint, whose String data comes from
 * LocationDecodeRequest.
 */
package com.obrinor.eride.ui.main

import com.kelin.mapkit.model.MapPoint
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory

internal object LocationDecodeProxy : () -> IdDataProxy<MapPoint, String> {

    override fun invoke(): IdDataProxy<MapPoint, String> = ProxyFactory.createIdProxy(request = LocationDecodeRequest)
}
