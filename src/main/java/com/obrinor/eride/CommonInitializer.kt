/*
 * Runs through androidx.startup to set up the WeChat keys and file provider authority in the Umeng
 * PlatformConfig. It also registers the path routers for the mini program and message-list names.
 */
package com.obrinor.eride

import android.content.Context
import androidx.startup.Initializer
import com.obrinor.eride.router.MessageListPathRouter
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.router.WxAppletPathRouter
import com.umeng.socialize.PlatformConfig

class CommonInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * androidx.startup runs ShopInitializer before this one's create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(ShopInitializer::class.java)
    }

    private fun initialize(context: Context) {
        val env = EnvConfig.getEnv()
        PlatformConfig.setWeixin(env.WX_APP_ID, env.WX_APP_SECRET)
        PlatformConfig.setFileProvider("${context.packageName}.fileProvider")
        //路由相关
        PathRouter.register("WxApplet", WxAppletPathRouter())//小程序
        // "DeviceMessage" and "MessageList" each get their own MessageListPathRouter instance, so
        // both names resolve to the same kind of router.
        PathRouter.register("DeviceMessage", MessageListPathRouter())//物联网消息列表
        PathRouter.register("MessageList", MessageListPathRouter())
    }
}
