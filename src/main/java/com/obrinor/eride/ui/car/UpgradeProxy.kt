/*
 * Provides an id-keyed proxy that sends an UpgradeReq to smartUpgrade; the request is built by
 * OnUpgradeAction with true and zero, or by DateSelectedListener with false and a chosen time.
 */
package com.obrinor.eride.ui.car

import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.UpgradeReq

object UpgradeProxy : () -> @JvmSuppressWildcards IdDataProxy<UpgradeReq, Boolean> {

    override fun invoke(): IdDataProxy<UpgradeReq, Boolean> = ProxyFactory.createIdProxy {
        API.LOGIC.smartUpgrade(it)
    }
}
