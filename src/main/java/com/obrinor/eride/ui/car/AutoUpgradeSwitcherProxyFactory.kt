/*
 * Builds an id-keyed data proxy that sends a ControllerUpgradeStatusReq through
 * SwitchAutoUpgradeStatusRequest and yields a Boolean result.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.argument.ControllerUpgradeStatusReq

internal object AutoUpgradeSwitcherProxyFactory : () -> IdDataProxy<ControllerUpgradeStatusReq, Boolean> {
    override fun invoke(): IdDataProxy<ControllerUpgradeStatusReq, Boolean> {
        return ProxyFactory.createIdProxy(request = SwitchAutoUpgradeStatusRequest)
    }
}
