/*
 * Builds the delete-order proxy with ProxyFactory.createIdProxy, using DeleteOrderLogic to turn a
 * Long id into a Boolean.
 */
package com.obrinor.eride.ui.order

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory

internal object DeleteOrderProxyFactory : () -> IdDataProxy<Long, Boolean> {

    override fun invoke(): IdDataProxy<Long, Boolean> {
        return ProxyFactory.createIdProxy<Long, Boolean>(request = DeleteOrderLogic)
    }

}
