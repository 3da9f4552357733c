/*
 * Implements PushCore on top of the JPush SDK. init stores the Application, sets debug mode from
 * EnvConfig, starts the SDK and, on Android O and above, registers a high-importance notification
 * channel. bindAccount sets the JPush alias to the account and one tag from the environment
 * config, and unbindAccount removes both. init must run first, because every other method reads
 * appContext.
 */
package com.obrinor.eride.core.push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API

class JPushCore : PushCore {

    /**
     * Set only in init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Application

    override fun init(context: Application) {
        appContext = context
        JPushInterface.setDebugMode(EnvConfig.IS_DEBUG)
        JPushInterface.init(context)
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            if (null != notificationManager) {
                val notificationChannel =
                    NotificationChannel(PushCore.NOTIFICATION_CHANNEL_ID, context.getString(R.string.notification), NotificationManager.IMPORTANCE_HIGH).apply {
                        description = context.getString(R.string.notification_desc)
                        enableLights(true)
                        lightColor = Color.RED
                        enableVibration(true)
                        // The first value is the wait before vibrating, and the values after it
                        // alternate on and off times in milliseconds.
                        vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    }
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun bindAccount(account: String) {
        Logger.system("Push")?.i("JPushId:${JPushInterface.getRegistrationID(appContext)}")
        Logger.system("Push")?.i("JPushAccount:$account")
        Logger.system("Push")?.i("JPushUserTag:${EnvConfig.getEnv().USER_TAG}")
        // Sequence 1 marks alias operations and 2 marks tag operations. The results arrive in
        // JPushReceiver, which retries with the same numbers.
        JPushInterface.setAlias(appContext, 1, account)
        //设置用户Tag
        JPushInterface.setTags(appContext, 2, setOf(EnvConfig.getEnv().USER_TAG))
    }

    override fun unbindAccount() {
        JPushInterface.deleteAlias(appContext, 1)
        //删除用户Tag
        JPushInterface.cleanTags(appContext, 2)
    }

    override fun reportNotificationOpened(msgId: String, whichPushSDK: Byte) {
        JPushInterface.reportNotificationOpened(appContext, msgId, whichPushSDK)
        // The opened message is reported both to JPush and to the backend, keyed by msgId.
        ProxyFactory.createIdProxy { id: String -> API.LOGIC.reportPushMessageOpened(id) }.request(msgId)
    }
}
