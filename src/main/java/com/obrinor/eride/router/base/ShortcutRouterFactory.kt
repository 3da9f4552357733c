/*
 * Wraps one ShortcutAction so that every createRouter call builds a new ShortcutActionRouter for
 * it.
 */
package com.obrinor.eride.router.base

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.obrinor.eride.model.ShortcutAction
import com.obrinor.eride.router.ShortcutActionRouter

class ShortcutRouterFactory(private val action: ShortcutAction) : RouterFactory{
    override fun createRouter(): Router = ShortcutActionRouter(action)
}
