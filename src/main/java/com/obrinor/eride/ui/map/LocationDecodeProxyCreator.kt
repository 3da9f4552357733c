/*
 * Builds a proxy that turns a MapPoint into an address through LocationDecodeRequest, binds it to
 * the fragment, and sends results to LocationDecodeSuccess, which reaches back through this
 * creator.
 */
package com.obrinor.eride.ui.map

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.MapPoint

internal class LocationDecodeProxyCreator(
        val fragment: CarLocationMapFragment
) : () -> IdDataProxy<MapPoint, String> {
    override fun invoke(): IdDataProxy<MapPoint, String> {
        return ProxyFactory.createIdProxy(LocationDecodeRequest).bind(fragment)
                .onSuccess(LocationDecodeSuccess(this))
    }
}
