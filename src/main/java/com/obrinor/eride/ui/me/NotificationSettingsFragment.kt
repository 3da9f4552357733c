/*
 * Shows and changes the account's notification setting on the server. Once the view delegate is
 * bound, the current status is fetched and pushed to the view. The switch callback either turns
 * the setting on, after making sure system notification permission is granted, or turns it off
 * directly. Each response reaches the view through the nullable viewDelegate.
 */
package com.obrinor.eride.ui.me

import android.os.Bundle
import com.kelin.okpermission.OkPermission
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.NotificationPermissionChecker
import com.obrinor.eride.core.proxy.API

@AccountRequire
class NotificationSettingsFragment :
    BaseFragmentPresenter<NotificationSettingsDelegate, NotificationSettingsDelegate.Callback>() {

    override val viewCallback: NotificationSettingsDelegate.Callback by lazy {
        NotificationSettingsDelegateCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: NotificationSettingsDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // Runs on every bind, so the view starts from the server's value each time.
        ProxyFactory.createProxy { API.LOGIC.getNotificationStatus() }
            .onSuccess { isEnable -> viewDelegate?.onNotificationStatusChanged(isEnable) }
            .request()
    }

    inner class NotificationSettingsDelegateCallback : NotificationSettingsDelegate.Callback {
        val fragment get() = this@NotificationSettingsFragment
        override fun finish() {
            super.finish()
        }

        override fun onSystemNotificationClick() {
            OkPermission.gotoNotificationPermissionPage(requireActivity(), "pdPaiAppNotification")
        }

        override fun onSwitchNotification(open: Boolean) {
            if (!open) {
                // A false argument leads to enabling: system permission is checked first, and the
                // server is asked to switch on only if it is granted.
                NotificationPermissionChecker.checkAndApply(this@NotificationSettingsFragment, true) { isOpen, _ ->
                    if (isOpen) {
                        // The first onSuccess argument is the request id, so the view shows the
                        // value sent (true), not the response body.
                        ProxyFactory.createIdProxy { b: Boolean -> API.LOGIC.switchNotificationStatus(b) }
                            .progress(context)
                            .onSuccess { isOpenNotification, _ ->
                                viewDelegate?.onNotificationStatusChanged(isOpenNotification)
                            }
                            .request(true)
                    } else {
                        // Permission refused: the view is put back to off.
                        viewDelegate?.onNotificationStatusChanged(false)
                        ToastUtil.showAlertToast(R.string.operation_failed)
                    }
                }
                return
            }
            // A true argument sends false, turning notifications off with no permission check.
            ProxyFactory.createIdProxy { b: Boolean -> API.LOGIC.switchNotificationStatus(b) }
                .progress(context)
                .onSuccess { isEnable, _ -> viewDelegate?.onNotificationStatusChanged(isEnable) }
                .request(false)
        }
    }
}
