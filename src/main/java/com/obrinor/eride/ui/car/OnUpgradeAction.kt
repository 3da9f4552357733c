/*
 * Starts an upgrade at once by sending an UpgradeReq with the fragment's initialRequestId, true,
 * and a zero time.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.argument.UpgradeReq

class OnUpgradeAction(private val callback: SmartUpgradeFragment.SmartUpgradeDelegateCallback) : () -> Unit {

    override fun invoke() {
        callback.fragment.upgradeProxy.request(UpgradeReq(callback.fragment.initialRequestId, true, 0L))
    }
}
