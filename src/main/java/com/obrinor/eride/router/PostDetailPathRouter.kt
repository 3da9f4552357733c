/*
 * Builds a post detail router that needs both a known post type and a numeric id.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.obrinor.eride.domain.anyToIntString
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.domain.typemodel.PostType

class PostDetailPathRouter : PathRouterFactory {
    override fun create(args: Map<String, Any?>?): Router? {
        // The type is turned into an int string before the PostType lookup; either value failing
        // gives null.
        val type = PostType.codeOfOrNull(args?.get("type").anyToIntString())
        val id = args?.get("id").anyToLong()

        return if (type == null || id == null) {
            null
        } else Routers.PostDetailRouter(id, type)
    }
}
