/*
 * Opens the map's go page through MapKit, passing an optional destination point that is null by
 * default.
 */
package com.kelin.mapkit.router

import android.content.Context
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.MapPoint
import com.kelin.router.HomeTab
import com.kelin.router.Router

class GoPageRouter(private val destination: MapPoint? = null) : Router {

    override fun jump(context: Context) {
        MapKit.jumpToGoPage(context, destination)
    }

    /**
     * Reports whatever tab is current as the default host tab.
     */
    override fun provideDefHostTab(): HomeTab = Router.currentHostTab
}
