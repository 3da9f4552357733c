package com.kelin.mapkit.api

import com.kelin.mapkit.MapKit

/**
 * The map kit's data repository, built by [initRepo] for the backend at its base URL.
 */
internal object MapAPI {

    lateinit var REPO: MapRepo
        private set

    fun initRepo(baseUrl: String, versionName: String, flavors: String, isDebugMode: Boolean) {
        REPO = MapRepoImpl(MapKit.context, baseUrl, versionName, flavors, isDebugMode)
    }
}
