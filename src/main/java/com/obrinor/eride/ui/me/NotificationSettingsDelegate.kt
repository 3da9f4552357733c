/*
 * View delegate for the notification settings screen. It forwards taps on the system-notification
 * row and on the switch to its Callback, and the presenter pushes the resulting state back through
 * onNotificationStatusChanged.
 */
package com.obrinor.eride.ui.me

import android.view.View

import androidx.appcompat.widget.SwitchCompat

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

/**
 * 描述: .消息通知管理Delegate.
 */
class NotificationSettingsDelegate : BaseViewDelegate<NotificationSettingsDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_notification_settings

    override fun bindView(viewPresenter: ViewPresenter<NotificationSettingsDelegate.Callback>) {
        super.bindView(viewPresenter)
        // Both views are looked up in the inflated container and registered with bindClickEvent,
        // which routes their taps to onViewClick.
        val fvSystemNotificationSetting = containerView.findViewById<FormView>(R.id.fvSystemNotificationSetting)
        val scSwitcher = containerView.findViewById<SwitchCompat>(R.id.scSwitcher)
        bindClickEvent(fvSystemNotificationSetting, scSwitcher)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The switch branch requests the opposite of the isChecked value read at click time; for
        // example, isChecked false sends onSwitchNotification(true).
        if (v.id == R.id.fvSystemNotificationSetting) viewCallback.onSystemNotificationClick()
        else if (v.id == R.id.scSwitcher) {
            val scSwitcher = containerView.findViewById<SwitchCompat>(R.id.scSwitcher)
            val currentStatus = scSwitcher.isChecked
            viewCallback.onSwitchNotification(currentStatus.not())
        }
    }

    /**
     * Sets the switch to the given state; NotificationStatusUpdate calls this with the requested
     * state.
     */
    fun onNotificationStatusChanged(isOpened: Boolean) {
        val scSwitcher = containerView.findViewById<SwitchCompat>(R.id.scSwitcher)
        scSwitcher.isChecked = isOpened
    }

    /**
     * 描述: .消息通知管理回调接口.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

        fun onSystemNotificationClick()

        /**
         * Receives the state being asked for, true to turn notifications on.
         */
        fun onSwitchNotification(open: Boolean)
    }
}
