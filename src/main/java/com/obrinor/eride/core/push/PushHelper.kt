/*
 * Wraps a push SDK behind a lazily created PushCore. init builds a JPushCore and initialises it,
 * and bindAccount and unbindAccount call checkInit first, so they still work if init was never
 * called. When a notification is clicked, checkTargetPage reads an optional "page" field from the
 * payload and hands it with all extras to PathRouterFactory and Router. It then reports the open,
 * but only for a non-empty message id.
 */
package com.obrinor.eride.core.push

import android.app.Application
import com.kelin.logger.Logger
import com.kelin.router.Router
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.router.base.PathRouterFactory
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.util.log.Dev
import com.obrinor.eride.util.log.log
import com.obrinor.eride.util.toMap
import org.json.JSONObject

object PushHelper {
    private var core: PushCore? = null
    /**
     * Throws only while core is still null; the public account methods avoid this by running
     * checkInit first.
     */
    private val requireCore get() = core ?: throw NullPointerException("You must call the PushHelper.init(application) method!")

    fun init(context: Application){
        core = JPushCore().apply {
            init(context)
        }
    }

    fun bindAccount(account:String){
        checkInit()
        requireCore.bindAccount(account)
    }

    fun unbindAccount(){
        checkInit()
        requireCore.unbindAccount()
    }

    private fun checkInit(){
        // Falls back to AppModule.context, which must be an Application or the cast throws.
        if (core == null) init(AppModule.context as Application)
    }

    fun checkTargetPage(obj: JSONObject?, msgId: String? = null, whichPushSDK: Byte = 0) {
        Dev.Kelin.log("PushHelper-NotificationClicked")?.i(obj?.toString())
        if (obj?.has("page") == true) {
            val page = obj.getString("page")
            if (page.isNotEmpty()) {
                setRouter(page, obj)
            }
        }
        // Uses core?. rather than requireCore, so the report is silently skipped if init never
        // ran.
        if (!msgId.isNullOrEmpty()) core?.reportNotificationOpened(msgId, whichPushSDK)
    }

    private fun setRouter(page: String, extras: JSONObject?) {
        (Logger.system("Push"))?.i("page=$page|extras=$extras")
        val routerFactory = PathRouterFactory.create(page, extras?.toMap())
        // Is true only when AppModule finds a MainActivity instance; the router gets this flag
        // along with the current top activity.
        val isHas = AppModule.findActivityByClass(MainActivity::class.java) != null
        Router.setRouter(
            routerFactory, isHas,
            AppModule.stackTopActivity()
        )
    }
}
