/*
 * Runs through androidx.startup after CommonInitializer and PaiInitializer and registers more
 * PathRouter names. These cover post details, points, activities, UGC config pages and topics.
 * Because of its dependencies, this runs after the registrations in CommonInitializer. Some
 * entries wrap a Routers instance in RouterOwner instead of using a dedicated PathRouter class.
 */
package com.obrinor.eride

import android.content.Context
import androidx.startup.Initializer
import com.obrinor.eride.router.MyActivitiesRouter
import com.obrinor.eride.router.MallPointsListRouter
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.router.PostDetailPathRouter
import com.obrinor.eride.router.RouterOwner
import com.obrinor.eride.router.Routers
import com.obrinor.eride.router.UgcConfigPathRouter
import com.obrinor.eride.router.UgcGambitPathRouter

class FlavorInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * androidx.startup initializes both listed classes before calling create here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(CommonInitializer::class.java, PaiInitializer::class.java)
    }

    private fun initialize(context: Context) {
        PathRouter.register("PostDetail", PostDetailPathRouter())
        // The points and activities routes are Routers objects wrapped in RouterOwner for
        // registration.
        PathRouter.register("MyPoints", RouterOwner(Routers.MallPointsListRouter()))
        PathRouter.register("MyActivities", RouterOwner(Routers.MyActivitiesRouter()))
        // "UgcSubjectList" and "UgcConfigPage" each get their own UgcConfigPathRouter instance of
        // the same type.
        PathRouter.register("UgcSubjectList", UgcConfigPathRouter())
        PathRouter.register("UgcConfigPage", UgcConfigPathRouter())
        PathRouter.register("UgcGambit", UgcGambitPathRouter())//话题相关
    }
}
