/*
 * Builds an IdDataProxy on AgreementLoader, so ids may be AgreementType or String; other id types
 * fail when loaded.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.model.CommonAgreementItem

internal object AgreementProxyProvider : () -> IdDataProxy<Any, CommonAgreementItem> {

    override fun invoke(): IdDataProxy<Any, CommonAgreementItem> = ProxyFactory.createIdProxy(request = AgreementLoader)
}
