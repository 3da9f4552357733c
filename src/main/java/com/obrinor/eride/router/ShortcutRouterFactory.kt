/*
 * Adapts one ShortcutAction to the RouterFactory contract and builds a new ShortcutActionRouter
 * for that action on every createRouter call.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.obrinor.eride.model.ShortcutAction

/**
 * 快捷方式路由工厂类
 * 用于根据快捷方式动作创建对应的路由对象
 */
class ShortcutRouterFactory(private val action: ShortcutAction) : RouterFactory {
    /**
     * 创建路由对象
     * 根据当前动作创建对应的快捷方式路由
     *
     * @return 创建的路由对象
     */
    override fun createRouter(): Router {
        return Routers.ShortcutActionRouter(action)
    }
}
