/*
 * Turns a path string plus an extras map into a Router. The companion create reads the path from
 * the "page" entry, and createRouter strips the fixed prefix and matches the rest against a fixed
 * set of page names. Each page reads its own keys from extras. An unknown name, a missing required
 * key or a value that fails to convert yields null rather than a router.
 */
package com.obrinor.eride.router.base

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.domain.anyToString
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.router.BindCarRouter
import com.obrinor.eride.router.CommonWebRouter
import com.obrinor.eride.router.MessageListRouter
import com.obrinor.eride.router.PostDetailRouter
import com.obrinor.eride.router.SystemCheckerRouter
import com.obrinor.eride.router.TestDriveApplyRouter

/**
 *  @Description: 支持 path 的路由方式
 */
class PathRouterFactory private constructor(private val path: String, private val extras: Map<String, Any?>?) : RouterFactory {
    companion object {

        private const val SUFFIX = "com.obrinor.eride."

        /**
         * Returns null when extras is null, has no "page" entry, or that entry is not a String;
         * the whole map, "page" included, is passed on as extras.
         */
        fun create(extras: Map<String, Any?>?): RouterFactory? =
                extras?.get("page")?.run { (this as? String)?.let { create(it, extras) } }

        fun create(path: String, extras: Map<String, Any?>?): RouterFactory =
                PathRouterFactory(path, extras)
    }

    /**
     * Only paths starting with the prefix resolve: "com.obrinor.eride.WebPage" becomes "WebPage";
     * any other path gives null.
     */
    override fun createRouter(): Router? =
            if (path.startsWith(SUFFIX))
                getRouterByName(path.replaceFirst(SUFFIX, ""))
            else
                null

    private fun getRouterByName(name: String): Router? = when (name) {
        "WebPage" -> anyToString(extras?.get("url"))?.takeIf { url -> !url.isNullOrBlank() && url.startsWith("http", false) }
                ?.run {
                    CommonWebRouter(url = this, defHostTab = Router.currentHostTab, noTitleBar = extras?.get("noTitleBar") == true)
                }
        "PostDetail" -> PostType.codeOfOrNull(anyToString(extras?.get("type")))
                ?.let { type ->
                    anyToLong(extras?.get("id"))?.let { id -> PostDetailRouter(type, id) }
                }
        "SystemChecker" -> anyToString(extras?.get("imei"))?.run {
            SystemCheckerRouter(this, CarFunction.CAUTION_SYSTEM)
        }
        "DeviceMessage" -> MessageListRouter(MessageType.CAR)
        "TestDrive" -> TestDriveApplyRouter(host = Router.currentHostTab, extras?.get("id")?.let { anyToLong(it) })
        "BindCar" -> BindCarRouter(hostTab = Router.currentHostTab)
        else -> null
    }
}
