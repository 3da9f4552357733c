/*
 * Stands in for the AMap SDK (com.amap.api.maps.model): coordinates, camera positions, icons, and
 * the markers, polylines and ground overlays that an AMap keeps and draws.
 */
package com.amap.api.maps.model

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

/**
 * Keeps latitude and longitude exactly as given. By default the real AMap LatLng clamps latitude
 * to the range -90 to 90 and wraps longitude into -180 to 180.
 */
data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private var south = 90.0
        private var north = -90.0
        private var west = 180.0
        private var east = -180.0

        fun include(point: LatLng): Builder = apply {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            west = minOf(west, point.longitude)
            east = maxOf(east, point.longitude)
        }

        fun build() = LatLngBounds(LatLng(south, west), LatLng(north, east))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float, val bearing: Float)

class VisibleRegion(val latLngBounds: LatLngBounds)

/** An icon: a bitmap, or a drawable resource that is decoded when the map first draws it. */
class BitmapDescriptor(private var bitmap: Bitmap?, private val resId: Int = 0) {
    fun getBitmap(resources: Resources): Bitmap? {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(resources, resId)
        return bitmap
    }
}

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap?): BitmapDescriptor? = bitmap?.let { BitmapDescriptor(it) }

    @JvmStatic
    fun fromResource(resId: Int) = BitmapDescriptor(null, resId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(position: LatLng?) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

/** A marker on the map; [redraw] repaints the map after a change, [remove] takes it off. */
class Marker(options: MarkerOptions, val id: String, private val owner: MutableList<Marker>, private val redraw: Runnable) {
    var position: LatLng? = options.position
        set(value) {
            field = value
            redraw.run()
        }
    /** The icon's counter-clockwise turn, in degrees. */
    var rotateAngle = 0f
    val title: String? = options.title
    var `object`: Any? = null
    val icons = ArrayList<BitmapDescriptor>().apply { options.icon?.let { add(it) } }

    fun setIcon(icon: BitmapDescriptor?) {
        icons.clear()
        icon?.let { icons.add(it) }
        redraw.run()
    }

    fun remove() {
        owner.remove(this)
        redraw.run()
    }
}

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}

class Polyline(options: PolylineOptions, private val owner: MutableList<Polyline>, private val redraw: Runnable) {
    val points: List<LatLng> = ArrayList(options.points)
    val width = options.width
    val color = options.color

    fun remove() {
        owner.remove(this)
        redraw.run()
    }
}

class GroundOverlayOptions {
    var image: BitmapDescriptor? = null
        private set
    var bounds: LatLngBounds? = null
        private set
    var zIndex = 0f
        private set
    var isVisible = true
        private set

    fun image(image: BitmapDescriptor?) = apply { this.image = image }
    fun positionFromBounds(bounds: LatLngBounds) = apply { this.bounds = bounds }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun visible(visible: Boolean) = apply { this.isVisible = visible }
}

/** An image stretched over [bounds]; the map draws the visible ones in [zIndex] order. */
class GroundOverlay(options: GroundOverlayOptions, private val redraw: Runnable) {
    val image = options.image
    val bounds = options.bounds
    val zIndex = options.zIndex
    var isVisible = options.isVisible
        set(value) {
            field = value
            redraw.run()
        }
}

class MyLocationStyle {
    var myLocationType = LOCATION_TYPE_LOCATION_ROTATE
        private set
    var strokeColor = Color.argb(0x26, 0x12, 0x66, 0xFF)
        private set
    var radiusFillColor = Color.argb(0x26, 0x12, 0x66, 0xFF)
        private set
    var myLocationIcon: BitmapDescriptor? = null
        private set

    fun myLocationType(type: Int) = apply { myLocationType = type }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun radiusFillColor(color: Int) = apply { radiusFillColor = color }
    fun myLocationIcon(icon: BitmapDescriptor?) = apply { myLocationIcon = icon }

    companion object {
        /** Shows the location and keeps the camera on it (types 1 to 4 keep it centred). */
        const val LOCATION_TYPE_LOCATION_ROTATE = 4
        /** Shows the location without moving the camera. */
        const val LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5
    }
}

class NaviPara {
    var targetPoint: LatLng? = null
}

class RoutePara {
    var startPoint: LatLng? = null
    var startName: String? = null
    var endPoint: LatLng? = null
    var endName: String? = null
}
