/*
 * Function object that, when invoked, builds a proxy that turns a MapPoint into an address string
 * through MapKit.decodeLocation, bound to the given fragment, and passes a successful result to
 * the fragment's view delegate when it exists.
 */
package com.kelin.mapkit

import com.kelin.mapkit.model.MapPoint
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.ui.map.CarLocationMapFragment

internal class LocationDecodeProxyInitializer(private val fragment: CarLocationMapFragment) :
    () -> IdDataProxy<MapPoint, String> {
  override fun invoke(): IdDataProxy<MapPoint, String> {
    return ProxyFactory.createIdProxy<MapPoint, String> { data -> MapKit.decodeLocation(data) }
        .bind(fragment)
        .onSuccess { _, data -> fragment.viewDelegate?.updateAddress(data) }
  }
}
