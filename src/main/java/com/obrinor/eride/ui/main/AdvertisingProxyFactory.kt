/*
 * Creates a new DataProxy on each call, and that proxy fetches advertising data through
 * AdvertisingLoader.
 */
package com.obrinor.eride.ui.main

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.AdvertisingData

val AdvertisingProxyFactory: () -> DataProxy<AdvertisingData> = {
    ProxyFactory.createProxy<AdvertisingData>(request = AdvertisingLoader)
}
