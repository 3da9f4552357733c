/*
 * Creates the cancel-order proxy through ProxyFactory.createIdProxy, with CancelOrderLogic as its
 * request, so an IdAndRemark yields a Boolean result.
 */
package com.obrinor.eride.ui.order

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.IdAndRemark

internal object CancelOrderProxyFactory : () -> IdDataProxy<IdAndRemark, Boolean> {

    override fun invoke(): IdDataProxy<IdAndRemark, Boolean> {
        return ProxyFactory.createIdProxy<IdAndRemark, Boolean>(request = CancelOrderLogic)
    }

}
