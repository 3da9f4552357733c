/*
 * Resolves a path string, optionally carrying a query, into a router through factories registered
 * by name in one shared map. from() splits off the query and merges it into extras; createRouter()
 * strips the package prefix and asks the matching factory.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.obrinor.eride.domain.getUrlQuery

class PathRouter private constructor(
    private val path: String,
    private val extras: Map<String, Any?>?,
) : RouterFactory {

    companion object {
        private val SUFFIX = "com.obrinor.eride".replace(".test", "", true) + "."

        private val factories by lazy {
            HashMap<String, PathRouterFactory>()
        }

        fun register(name: String, factory: PathRouterFactory) {
            // Registering the same name again replaces the earlier factory.
            factories[name] = factory
        }

        fun from(extras: Map<String, Any?>?): RouterFactory? {
            // Only a String page entry is used; anything else gives null.
            return (extras?.get("page") as? String)?.let {
                from(it, extras)
            }
        }

        fun from(path: String, extras: Map<String, Any?>?): RouterFactory {
            return if (path.contains("?")) {
                path.split("?").let { p ->
                    val realPath = p[0]
                    try {
                        if (p.size == 2) {
                            // Query values are added after extras, so a key in both takes the
                            // query value.
                            PathRouter(realPath, extras?.plus(path.getUrlQuery()) ?: path.getUrlQuery())
                        } else {
                            PathRouter(realPath, extras)
                        }
                    } catch (e: Exception) {
                        PathRouter(realPath, extras)
                    }
                }
            } else {
                PathRouter(path, extras)
            }
        }
    }

    override fun createRouter(): Router? {
        return if (path.startsWith(SUFFIX)) {
            // Example: path com.obrinor.eride.home looks up the factory registered as home; an
            // unknown name or a foreign prefix gives null.
            factories[path.replaceFirst(SUFFIX, "")]?.create(extras)
        } else null
    }

}
