/*
 * Builds the proxy that runs PayFinalPaymentWithFreeLogic; it is keyed by the whole StatefulOrder,
 * though the request sends only that order's mainId.
 */
package com.obrinor.eride.ui.order

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.StatefulOrder

internal object PayFinalPaymentWithFreeProxyFactory : () -> IdDataProxy<StatefulOrder, Boolean> {

    override fun invoke(): IdDataProxy<StatefulOrder, Boolean> {
        return ProxyFactory.createIdProxy<StatefulOrder, Boolean>(request = PayFinalPaymentWithFreeLogic)
    }

}
