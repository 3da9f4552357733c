/*
 * Sets the switch to the requested isOpened value and ignores the result flag; nothing happens if
 * the fragment has no view delegate.
 */
package com.obrinor.eride.ui.me

internal class NotificationStatusUpdate(private val callback: NotificationSettingsFragment.NotificationSettingsDelegateCallback) : (Boolean, Boolean) -> Unit {

    override fun invoke(isOpened: Boolean, result: Boolean) {
        callback.fragment.viewDelegate?.onNotificationStatusChanged(isOpened)
    }
}
