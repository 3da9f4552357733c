/*
 * Draws a list of Marked items as markers on an AMap and keeps at most one of them focused.
 * setMarkers replaces every marker, sets each item's id as the marker title and stores the item in
 * the marker's object. onTouch reads that item back, gives the touched marker the touchedIcon and
 * keeps its old icon. clearFocus or the next touch puts that old icon back. clearMarkers drops the
 * focus state and removes all markers from the map.
 */
package com.obrinor.eride.ui.battery

import androidx.annotation.DrawableRes
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.Marked

class MapMarkerHelper<T : Marked>(private val map: AMap, @DrawableRes val touchedIcon: Int) {

    private val markerList = arrayListOf<Marker>()

    private var lastTouchedMarker: Marker? = null
    private var lastTouchedMarkerIcon: BitmapDescriptor? = null
    var lastTouchedMarked: T? = null
        private set

    private var markers: List<T> = emptyList()

    /**
     * Each item must also be a MapPoint, or the cast below throws. The id title and stored object
     * are what later let onTouch accept the marker. The icon lambda runs with each item as its
     * receiver.
     */
    fun <D : T> setMarkers(markers: List<D>, optionIcon: D.() -> BitmapDescriptor?) {
        clearMarkers()
        this.markers = markers
        markers.forEach {
            val point = it as MapPoint
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(point.latitude, point.longitude))
                    .title(it.id.toString())
                    .icon(optionIcon.invoke(it))
            )
            markerList.add(marker)
            marker.`object` = it
        }
    }

    fun onTouch(marker: Marker, handler: (marked: T?) -> Unit) {
        // A touchedIcon of 0 turns focus handling off. Markers with no title or no Marked object
        // are ignored, so other markers on the map never change the focus.
        if (touchedIcon == 0) return
        if (marker.title.isNullOrBlank()) return
        val marked = marker.`object` as? Marked ?: return
        // The previous marker's icon is restored before either branch runs, so only one marker
        // ever shows touchedIcon.
        lastTouchedMarker?.setIcon(lastTouchedMarkerIcon)
        // Touching the focused marker again removes the focus.
        if (marker.id == lastTouchedMarker?.id) {
            lastTouchedMarker = null
            lastTouchedMarked = null
            lastTouchedMarkerIcon = null
            handler.invoke(null)
            return
        }
        lastTouchedMarker = marker
        @Suppress("UNCHECKED_CAST")
        val touchedMarked = marked as T
        lastTouchedMarked = touchedMarked
        // Only the first icon descriptor is kept, and it is what the next touch or clearFocus puts
        // back.
        lastTouchedMarkerIcon = marker.icons.firstOrNull()
        marker.setIcon(BitmapDescriptorFactory.fromResource(touchedIcon))
        handler.invoke(touchedMarked)
    }

    fun clearFocus() {
        lastTouchedMarker?.setIcon(lastTouchedMarkerIcon)
        lastTouchedMarker = null
        lastTouchedMarked = null
        lastTouchedMarkerIcon = null
    }

    fun clearMarkers() {
        lastTouchedMarker = null
        lastTouchedMarked = null
        lastTouchedMarkerIcon = null
        markerList.forEach { it.remove() }
        markerList.clear()
        markers = emptyList()
    }
}
