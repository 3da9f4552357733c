/*
 * Handles a click on a push notification. It reads the push JSON, passes its extras, message id
 * and rom type to PushHelper, then opens Splash when MainActivity is not running. It then checks
 * for a shortcut action and finishes at once, so it never stays on screen.
 */
package com.obrinor.eride.core.push

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import com.kelin.logger.Logger
import com.kelin.uikit.BasicActivity
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.model.ShortcutAction
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.splash.Splash
import org.json.JSONObject

class NotificationClickActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // On Huawei devices the payload comes from the intent's data URI, and on other devices
        // from the "JMessageExtra" string extra.
        val pushData: String? = if (Build.MANUFACTURER.contains("huawei", true)) {
            intent.data?.toString()
        } else {
            intent.extras?.getString("JMessageExtra")
        }
        Logger.system("Push")?.i("推送数据：$pushData")
        if (!pushData.isNullOrEmpty()) {
            val jsonObj = JSONObject(pushData)
            val extra = if (jsonObj.has("n_extras")) jsonObj.getJSONObject("n_extras") else null
            val msgId = if (jsonObj.has("msg_id")) jsonObj.getString("msg_id") else null
            // A missing rom_type gives 0. The int is narrowed to a Byte, so values above 127 wrap
            // around.
            val romType = if (jsonObj.has("rom_type")) jsonObj.getInt("rom_type").toByte() else 0
            PushHelper.checkTargetPage(extra, msgId, romType)
        }
        // Splash is opened only when MainActivity is not in the activity stack, so an app that is
        // already running is not restarted.
        if (null == AppModule.findActivityByClass(MainActivity::class.java)) {
            startActivity(Intent(this, Splash::class.java))
        }
        ShortcutAction.checkShortcutAction(intent)
        finish()
    }
}
