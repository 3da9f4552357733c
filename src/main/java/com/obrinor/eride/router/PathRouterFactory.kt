/*
 * Contract for building a router from path arguments, or null.
 */
package com.obrinor.eride.router

import com.kelin.router.Router

interface PathRouterFactory {

    fun create(args: Map<String, Any?>?): Router?
}
