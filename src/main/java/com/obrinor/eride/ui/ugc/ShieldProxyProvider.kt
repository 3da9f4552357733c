/*
 * Each invoke builds a new id-keyed proxy that runs ShieldCall for every ShieldReq requested
 * through it.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.ShieldReq

object ShieldProxyProvider : () -> IdDataProxy<ShieldReq, Boolean> {
    override fun invoke(): IdDataProxy<ShieldReq, Boolean> {
        return ProxyFactory.createIdProxy { ShieldCall(it) }
    }
}
