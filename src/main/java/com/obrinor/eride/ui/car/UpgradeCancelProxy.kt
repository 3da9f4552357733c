/*
 * Provides an id-keyed proxy that passes its String id to smartUpgradeCancel and yields a Boolean
 * result.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API

object UpgradeCancelProxy : () -> @JvmSuppressWildcards IdDataProxy<String, Boolean> {

    override fun invoke(): IdDataProxy<String, Boolean> = ProxyFactory.createIdProxy {
        API.LOGIC.smartUpgradeCancel(it)
    }
}
