/*
 * Stands in for the AMap SDK (com.amap.api.maps.CameraUpdateFactory, CameraUpdate): each update
 * computes the camera position it leads to from the map's current one.
 */
package com.amap.api.maps

import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import kotlin.math.log2

class CameraUpdate internal constructor(private val move: (AMap) -> CameraPosition) {
    fun positionFor(map: AMap): CameraPosition = move(map)
}

object CameraUpdateFactory {
    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { it.cameraPosition.copy(zoom = zoom) }

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { it.cameraPosition.copy(target = latLng) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    /** Moves the camera by the given pixels (right and down are positive). */
    @JvmStatic
    fun scrollBy(xPixel: Float, yPixel: Float) = CameraUpdate {
        it.cameraPosition.copy(target = it.projection.fromScreen(it.centerX() + xPixel, it.centerY() + yPixel))
    }

    /** Centres [bounds] and zooms so that it fills a [width] x [height] area less [padding] on each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate {
        val west = Projection.mercX(bounds.southwest.longitude)
        val east = Projection.mercX(bounds.northeast.longitude)
        val north = Projection.mercY(bounds.northeast.latitude)
        val south = Projection.mercY(bounds.southwest.latitude)
        val fit = minOf((width - 2.0 * padding) / (east - west), (height - 2.0 * padding) / (south - north)) / 256
        val zoom = when {
            fit.isNaN() || fit <= 0 -> it.cameraPosition.zoom
            fit.isInfinite() -> it.maxZoomLevel
            else -> log2(fit).toFloat()
        }
        CameraPosition(LatLng(Projection.lat((north + south) / 2), Projection.lng((west + east) / 2)), zoom, 0f, 0f)
    }
}
