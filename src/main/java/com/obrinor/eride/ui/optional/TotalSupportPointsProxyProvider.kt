/*
 * Supplies a data proxy keyed by the order request for the order's supported points total, built
 * by ProxyFactory around TotalSupportPointsSource.
 */
package com.obrinor.eride.ui.optional

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.CreateOptionalOrderReq

internal object TotalSupportPointsProxyProvider: () -> IdDataProxy<CreateOptionalOrderReq, Long> {
    /**
     * Invokes the function.
     */
    override fun invoke(): IdDataProxy<CreateOptionalOrderReq, Long> = ProxyFactory.createIdProxy { TotalSupportPointsSource(it) }
}
