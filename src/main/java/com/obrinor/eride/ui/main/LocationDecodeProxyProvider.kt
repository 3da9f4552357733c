/*
 * Creates a proxy, bound to the fragment, that turns a MapPoint into a formatted address string.
 * On success, the address is stored on the fragment's gpsLocation and shown on the view.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.core.proxy.API
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.MapPoint

class LocationDecodeProxyProvider(private val fragment: HomeOwnerFragment) : () -> IdDataProxy<MapPoint, String> {

    override fun invoke(): IdDataProxy<MapPoint, String> {
        return ProxyFactory.createIdProxy<MapPoint, String> {
            API.COMMON.getFormatAddressByLocation(it)
        }.bind(fragment)
                .onSuccess { _, data ->
                    fragment.gpsLocation.addr = data
                    fragment.viewDelegate?.updateCarAddress(data)
                }
    }
}
