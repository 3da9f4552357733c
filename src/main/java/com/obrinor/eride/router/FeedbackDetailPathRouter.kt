/*
 * Maps an id argument to a router that opens that feedback's detail page with ME as host tab.
 */
package com.obrinor.eride.router

import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.ui.main.Tabs

class FeedbackDetailPathRouter : PathRouterFactory {

    override fun create(args: Map<String, Any?>?): Router? {
        // A missing id, or one anyToLong cannot convert, means no router is returned.
        return args?.get("id")
            .anyToLong()?.let { id ->
                RouterFactory.create(Tabs.ME) {
                    Navigator.jumpToFeedbackDetailPage(it, id)
                }
            }
    }
}
