/*
 * Abstracts a push SDK: it is initialised once with the Application, then used to bind and unbind
 * an account and to report opened notifications.
 */
package com.obrinor.eride.core.push

import android.app.Application

interface PushCore {

    fun init(context: Application)

    fun bindAccount(account:String)

    fun unbindAccount()

    fun reportNotificationOpened(msgId: String, whichPushSDK: Byte)

    companion object {
        // JPushCore uses this ID for the notification channel it creates.
        const val NOTIFICATION_CHANNEL_ID = "pdPaiAppNotification"
    }


}
