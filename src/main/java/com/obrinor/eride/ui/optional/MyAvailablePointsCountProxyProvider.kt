/*
 * Provides an unkeyed data proxy for the user's available points count, built by ProxyFactory
 * around MyAvailablePointsCountSource.
 */
package com.obrinor.eride.ui.optional

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory

internal object MyAvailablePointsCountProxyProvider: () -> DataProxy<Long> {
    /**
     * Invokes the function.
     */
    override fun invoke(): DataProxy<Long> = ProxyFactory.createProxy { MyAvailablePointsCountSource() }
}
