package com.obrinor.eride.util

import android.graphics.Color
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.obrinor.eride.domain.model.MapPoint

/**
 * Draws a ride's track on a map.
 */
object TrackHelper {

    /**
     * Draws [trackLine] as a line and fits the camera to it, [padding] pixels in from the map's
     * edges; [needAnim] moves the camera smoothly. An empty track draws nothing.
     */
    fun setTrack(mapView: MapView, trackLine: List<MapPoint>, needAnim: Boolean = true, padding: Int = 0) {
        if (trackLine.isEmpty()) return
        val points = trackLine.map { it.toLatLng() }
        val map = mapView.map
        map.addPolyline(PolylineOptions().addAll(points).width(TRACK_WIDTH).color(TRACK_COLOR))
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
        val update = CameraUpdateFactory.newLatLngBounds(bounds, mapView.width, mapView.height, padding)
        if (needAnim) map.animateCamera(update) else map.moveCamera(update)
    }

    private const val TRACK_WIDTH = 12f
    private val TRACK_COLOR = Color.parseColor("#0095B6")
}
