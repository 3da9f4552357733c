/*
 * Builds a router that launches a WeChat mini program through the WeChat Open SDK.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.EnvConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxAppletPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        // A missing or blank "appletId" gives null; targetPath is optional and is sent as null
        // when absent.
        val appId = args?.get("appletId")?.toString()?.takeIf { it.isNotBlank() } ?: return null
        val targetPath = args["targetPath"]?.toString()
        return RouterFactory.create {
            // A new API instance is created with the configured WeChat app id each time the router
            // runs, and the applet id is sent as the request's userName.
            val api = WXAPIFactory.createWXAPI(it, EnvConfig.env.WX_APP_ID, false)
            api.sendReq(WXLaunchMiniProgram.Req().apply {
                userName = appId
                path = targetPath
                miniprogramType = EnvConfig.env.MINIPTOGRAM_TYPE
            })
        }
    }
}
