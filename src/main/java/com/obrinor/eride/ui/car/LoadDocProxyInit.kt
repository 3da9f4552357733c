/*
 * Singleton factory for a proxy that loads a common agreement by its String id; unlike the key
 * proxies, it holds no fragment and binds no lifecycle.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommonAgreementItem

internal object LoadDocProxyInit : () -> IdDataProxy<String, CommonAgreementItem> {

    override fun invoke(): IdDataProxy<String, CommonAgreementItem> {
        return ProxyFactory.createIdProxy {
            API.LOGIC.getCommonAgreement(it)
        }
    }
}
