/*
 * Handles each SmartVersionInfo result: it hands the result back to the previous page when the
 * status is 5, updates the view and the status view model, then either queries again after a delay
 * or shows the finished tip.
 */
package com.obrinor.eride.ui.car

import com.kelin.okpermission.OkActivityResult
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.SmartVersionInfo

class OnBindInitProxyAction(private val fragment: SmartUpgradeFragment) : (SmartVersionInfo) -> Unit {

    override fun invoke(it: SmartVersionInfo) {
        // 状态为5时把结果回传给上一页
        if (it.upgradeStatus.toNoNull() == 5) {
            OkActivityResult.setResultData(fragment.requireActivity(), it, false)
        }
        fragment.viewDelegate?.setInitialData(it)
        fragment.upgradingStatusViewModel.updateStatus(it.upgradeStatus)

        if (it.hasUpgrading) {
            // The delay comes from getQueryDelayedByStatus, so how long it waits before the next
            // query depends on the current upgradeStatus.
            fragment.postDelayed(fragment.getQueryDelayedByStatus(it.upgradeStatus)) {
                fragment.checkUpgradeResultProxy.request()
            }
        } else {
            fragment.showUpgradeFinishedTip(it.upgradeStatus)
        }
    }
}
