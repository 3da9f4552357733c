/*
 * Returns the id-keyed data proxy that ProxyFactory.createIdProxy builds with BuyAgainRequestLogic
 * as its request step, mapping a BuyAgainReq to a BuyAgainResp.
 */
package com.obrinor.eride.ui.order

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.BuyAgainReq
import com.obrinor.eride.domain.model.BuyAgainResp

internal object BuyAgainProxyFactory : () -> IdDataProxy<BuyAgainReq, BuyAgainResp> {

    override fun invoke(): IdDataProxy<BuyAgainReq, BuyAgainResp> {
        return ProxyFactory.createIdProxy<BuyAgainReq, BuyAgainResp>(request = BuyAgainRequestLogic)
    }

}
