/*
 * Shows a recorded ride on an AMap map view. It places start and end markers, fits the camera to
 * the box around the track points, shifts the view by a subclass-chosen offset, and draws the
 * track as segments coloured by speed. The map view's lifecycle is driven from this delegate's own
 * lifecycle methods, starting with onCreate in bindView. Subclasses supply the map view, the back
 * button and the offset.
 */
package com.obrinor.eride.ui.map

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.GPSLocationInfo
import com.obrinor.eride.domain.model.MapPoint
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import androidx.viewbinding.ViewBinding

abstract class BaseTrackDelegate<VC : BaseTrackDelegate.BaseTrackDelegateCallback, D> : CommonViewDelegate<VC, ViewBinding, D>() {

    /**
     * Every lifecycle forward and setTrack calls this again, so it must keep returning the same
     * map view.
     */
    abstract fun getMapView(): TextureMapView

    abstract fun getNavigationBackView(): View

    abstract fun getMapMoveSpace(): Float

    override fun bindView(viewPresenter: ViewPresenter<VC>) {
        super.bindView(viewPresenter)
        getMapView().apply {
            // The map is created without saved state, even though saveInstanceState writes into
            // outState.
            onCreate(null)
            map.uiSettings.isZoomControlsEnabled = false
        }
        bindClickEvent(getNavigationBackView())
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            getNavigationBackView().id -> viewCallback.finish()
        }
    }

    protected fun setTrack(startPoint: MapPoint, endPoint: MapPoint, trackLine: List<GPSLocationInfo>) {
        val aMap = getMapView().map
        val startLatLng = startPoint.run {
            LatLng(latitude, longitude)
        }
        aMap.addMarker(MarkerOptions()
                .position(startLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_location_start))))
        val endLatLng = endPoint.run {
            LatLng(latitude, longitude)
        }
        aMap.addMarker(MarkerOptions()
                .position(endLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_location_end))))

        // Only track points shape the box, not the two markers. The min values treat 0.0 as
        // "unset", so the first point seeds them. With an empty track, all four stay 0.0.
        var maxLatitude = 0.0
        var minLatitude = 0.0
        var maxLongitude = 0.0
        var minLongitude = 0.0
        // For points (30.1, 120.2) and (30.3, 120.0), this gives max latitude 30.3, min latitude
        // 30.1, max longitude 120.2 and min longitude 120.0.
        trackLine.forEach {
            maxLatitude = maxLatitude.coerceAtLeast(it.latitude)
            minLatitude = if (minLatitude == 0.0) it.latitude else minLatitude.coerceAtMost(it.latitude)
            maxLongitude = maxLongitude.coerceAtLeast(it.longitude)
            minLongitude = if (minLongitude == 0.0) it.longitude else minLongitude.coerceAtMost(it.longitude)
        }
        // Two opposite corners are enough to define the bounding box.
        val latLngBounds = LatLngBounds.builder()
                .include(LatLng(maxLatitude, minLongitude))
                .include(LatLng(minLatitude, maxLongitude))
                .build()

        val mapWidth = DeviceUtil.getScreenWidth(context)
        val mapHeight = DeviceUtil.getScreenHeight(context, 0.3)
        // The last argument, 60, is the padding kept between the track box and the edges of the
        // given area.
        val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(latLngBounds, mapWidth, mapHeight, 60)
        // The fit must come first. scrollBy then moves the view relative to the fitted position.
        aMap.moveCamera(newLatLngBounds)
        //下移
        val cameraUpdate = CameraUpdateFactory.scrollBy(0f, getMapMoveSpace())
        aMap.moveCamera(cameraUpdate)
        //显示轨迹
        if (trackLine.isNotEmpty()) {
            drawTrack(trackLine)
        }
    }

    /**
     * Draws one polyline per consecutive pair of points, so n points give n-1 segments. Each
     * segment takes its colour from the speed of its end point. For example, 3 points give 2
     * segments.
     */
    private fun drawTrack(trackLineList: List<GPSLocationInfo>) {
        val aMap = getMapView().map
        trackLineList.forEachIndexed { index, gpsLocationInfo ->
            if (index < trackLineList.lastIndex) {
                aMap.addPolyline(PolylineOptions()
                        .addAll(mapLocationList(gpsLocationInfo, trackLineList[index + 1]))
                        .width(8f)
                        .color(getColorBySpeed(trackLineList[index + 1].speed)))
            }
        }
    }

    private fun mapLocationList(vararg gpsLocationInfo: GPSLocationInfo): Iterable<LatLng> {
        val latLngList = ArrayList<LatLng>()
        gpsLocationInfo.forEach {
            val latLng = LatLng(it.latitude, it.longitude)
            latLngList.add(latLng)
        }
        return latLngList
    }

    @ColorInt
    private fun getColorBySpeed(speed: Float): Int {
        return when {
            // Speed 4.9 is red, 10 is yellow, and 15 or more uses the theme colour.
            speed < 5 -> getColor(R.color.red_f60101)
            speed < 15 -> getColor(R.color.yellow_ffcf01)
            else -> getColor(R.color.theme_color)
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        getMapView().onSaveInstanceState(outState)
    }

    override fun onResume() {
        getMapView().onResume()
    }

    override fun onPause() {
        getMapView().onPause()
    }

    override fun unbindView() {
        super.unbindView()
        // The map view is destroyed only after the base class has unbound.
        getMapView().onDestroy()
    }

    interface BaseTrackDelegateCallback : CommonViewDelegate.CommonViewDelegateCallback {
        override fun finish()
    }
}
