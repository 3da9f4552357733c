/*
 * Supplies a data proxy that fetches the upgrade result for the fragment's initialRequestId, which
 * OnBindInitProxyAction requests again while an upgrade is in progress.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.SmartVersionInfo

class CheckUpgradeResultProxy(private val fragment: SmartUpgradeFragment) :
    () -> @JvmSuppressWildcards DataProxy<SmartVersionInfo> {

    override fun invoke(): DataProxy<SmartVersionInfo> = ProxyFactory.createProxy {
        API.LOGIC.checkUpgradeResult(fragment.initialRequestId)
    }
}
