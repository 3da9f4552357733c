package com.kelin.mapkit.tools

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.kelin.mapkit.R

/**
 * The car drawn on the map while navigating: a marker turned to the riding direction and a line
 * from it to the end point [endPoi]. While locked, the map follows the car.
 */
class CarOverlay(private val context: Context, private val mapView: TextureMapView) {

    private var carMarker: Marker? = null
    private var guideLine: Polyline? = null
    private var isLock = true

    var endPoi: LatLng? = null
        @JvmName("endPoi") set

    fun setEndPoi(endPoi: LatLng?) {
        this.endPoi = endPoi
    }

    fun draw(map: AMap, latLng: LatLng, rotate: Float) {
        val marker = carMarker ?: map.addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_car_location_marker)))
        ).also { carMarker = it }
        marker.position = latLng
        // The marker turns counter-clockwise, the bearing runs clockwise.
        marker.rotateAngle = 360 - rotate
        guideLine?.remove()
        guideLine = endPoi?.let { map.addPolyline(PolylineOptions().addAll(listOf(latLng, it)).width(4f).color(Color.GRAY)) }
        if (isLock) map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    /**
     * Locked, the map follows the car again from where it is.
     */
    fun setLock(lock: Boolean) {
        isLock = lock
        if (lock) carMarker?.position?.let { mapView.map.moveCamera(CameraUpdateFactory.newLatLng(it)) }
    }

    fun reset() {
        removeFromMap()
        endPoi = null
    }

    fun removeFromMap() {
        carMarker?.remove()
        carMarker = null
        guideLine?.remove()
        guideLine = null
    }

    fun destroy() = removeFromMap()
}
