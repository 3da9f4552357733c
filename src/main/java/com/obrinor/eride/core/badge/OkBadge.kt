/*
 * Chooses a launcher badge handler from the device manufacturer and forwards badge counts to it.
 * The handler is built once, on the first updateBadge call. A generator set via
 * interceptBadgeHandlerGenerate takes priority and getBadgeHandlerType is the fallback, so the
 * generator must be set before that first call.
 */
package com.obrinor.eride.core.badge

import android.os.Build
import com.obrinor.eride.core.push.badgehandler.HuaWeiBadgeHandler
import java.util.Locale

/**
 * 消息角标管理类
 */
object OkBadge {

    /**根据厂商产生 BadgeHandler 类的代码*/
    private var bhGenerator: ((brand: String) -> Class<out BadgeHandler>?)? = null

    /**
     * 获取 BadgeHandler 实例
     */
    private val badgeHandler by lazy {
        val manufacturerLow = Build.MANUFACTURER.toLowerCase(Locale.CHINA)
        val type = bhGenerator?.invoke(manufacturerLow) ?: getBadgeHandlerType(manufacturerLow)
        // The chosen class needs a public no-argument constructor; when no type is found the
        // handler stays null and updates are ignored.
        type?.newInstance()
    }

    internal fun getBadgeHandlerType(brand: String): Class<out BadgeHandler>? {
        return when (brand) {
            "huawei" -> HuaWeiBadgeHandler::class.java
            else -> null
        }
    }

    /**
     * 设置生成 BadgeHandler 的代码
     * @param generator ((brand: String) -> Class<out BadgeHandler>?)
     */
    fun interceptBadgeHandlerGenerate(generator: (brand: String) -> Class<out BadgeHandler>?) {
        bhGenerator = generator
    }

    /**
     * 更新角标数量
     * @param count Int 角标数量
     * */
    fun updateBadge(count: Int) {
        badgeHandler?.setBadgeNumber(count)
    }

}
