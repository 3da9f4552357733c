/*
 * Asks upgradeCancelProxy to cancel the upgrade identified by the fragment's initialRequestId.
 */
package com.obrinor.eride.ui.car

class OnOperationAction(private val callback: SmartUpgradeFragment.SmartUpgradeDelegateCallback) : () -> Unit {

    override fun invoke() {
        callback.fragment.upgradeCancelProxy.request(callback.fragment.initialRequestId)
    }
}
