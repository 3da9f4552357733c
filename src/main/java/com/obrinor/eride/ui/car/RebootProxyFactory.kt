/*
 * Creates a data proxy whose request is a RebootCarRequest bound to this factory, letting that
 * request read the fragment.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory

internal class RebootProxyFactory(val fragment: OTAFragment) : () -> DataProxy<String> {
    override fun invoke(): DataProxy<String> {
        return ProxyFactory.createProxy(request = RebootCarRequest(this))
    }
}
