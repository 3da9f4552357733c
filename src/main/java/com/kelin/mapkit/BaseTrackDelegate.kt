/*
 * Shows a recorded track on a TextureMapView with start and end markers and a camera fitted to the
 * track's latitude and longitude extremes, then shifted vertically by mapMoveSpace. Each pair of
 * consecutive points becomes one polyline coloured by speed. Subclasses supply the back view, the
 * map view and the shift. bindView must run before setTrack because it calls mapView.onCreate, and
 * the lifecycle overrides forward resume, pause, save and destroy to that same map view.
 */
package com.kelin.mapkit

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.kelin.mapkit.model.GPSLocationInfo
import com.kelin.mapkit.model.MapPoint
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DeviceUtil
import androidx.viewbinding.ViewBinding

abstract class BaseTrackDelegate<VC : BaseTrackDelegate.BaseTrackDelegateCallback, D> : CommonViewDelegate<VC, ViewBinding, D>() {

    /**
     * The callback must provide finish, which a click on the back view triggers.
     */
    interface BaseTrackDelegateCallback : CommonViewDelegateCallback {
        override fun finish()
    }

    /**
     * Creates the map before any marker or camera call can reach it, hides the zoom buttons and
     * routes back-view clicks to onViewClick.
     */
    override fun bindView(viewPresenter: ViewPresenter<VC>) {
        super.bindView(viewPresenter)
        mapView.onCreate(null)
        mapView.map.uiSettings.isZoomControlsEnabled = false
        bindClickEvent(navigationBackView)
    }

    abstract val navigationBackView: View
    abstract val mapView: TextureMapView
    /**
     * Pixel offset passed to scrollBy after the bounds fit in setTrack, moving the fitted track
     * vertically on screen.
     */
    abstract val mapMoveSpace: Float

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Matching by id means any other bound view with the same id would also finish.
            navigationBackView.id -> viewCallback.finish()
        }
    }

    /**
     * Markers come from startPoint and endPoint, while the bounds and polylines come only from
     * trackLine, so the endpoints are not required to lie on the drawn line.
     */
    protected fun setTrack(startPoint: MapPoint, endPoint: MapPoint, trackLine: List<GPSLocationInfo>) {
        mapView.map.run {
            // 设置出发点marker
            addMarker(
                MarkerOptions().position(
                    LatLng(startPoint.latitude, startPoint.longitude)
                ).icon(
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_location_start))
                )
            )
            // 设置目的地marker
            addMarker(
                MarkerOptions().position(
                    LatLng(endPoint.latitude, endPoint.longitude)
                ).icon(
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_location_end))
                )
            )

            // 循环获取当前轨迹区域纵横坐标极值，并缩放地图以适应该区域
            var maxX = 0.0
            // Zero is the "unset" value for the minimums: the first point replaces it. For
            // example, points (30.1, 120.2) and (30.3, 120.0) give maxX 30.3, minX 30.1, maxY
            // 120.2 and minY 120.0, so the corners become (30.3, 120.0) and (30.1, 120.2). With an
            // empty track every extreme stays 0.0.
            var minX = 0.0
            var maxY = 0.0
            var minY = 0.0
            trackLine.forEach {
                maxX = maxX.coerceAtLeast(it.latitude)
                minX = if (minX == 0.0) it.latitude else minX.coerceAtMost(it.latitude)
                maxY = maxY.coerceAtLeast(it.longitude)
                minY = if (minY == 0.0) it.longitude else minY.coerceAtMost(it.longitude)
            }
            // Fits the two opposite corners into an area as wide as the screen and as tall as
            // DeviceUtil.getScreenHeight(context, 0.3) returns, with 60 px padding.
            moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().include(
                        LatLng(
                            maxX,
                            minY
                        )
                    ).include(LatLng(minX, maxY)).build(),
                    DeviceUtil.getScreenWidth(context),
                    DeviceUtil.getScreenHeight(context, 0.3),
                    60
                )
            )
            // Runs after the fit, so the shift applies to the already fitted camera.
            moveCamera(CameraUpdateFactory.scrollBy(0f, mapMoveSpace))

            // 绘制轨迹路线
            if (trackLine.isNotEmpty()) drawTrack(trackLine)
        }
    }

    /**
     * A track of n points yields n-1 polylines. Each segment is coloured by the speed of its later
     * point: with three points, segment 0–1 uses point 1's speed and segment 1–2 uses point 2's. A
     * single point draws nothing.
     */
    private fun drawTrack(trackLine: List<GPSLocationInfo>) {
        mapView.map.run {
            trackLine.forEachIndexed { index, gpsLocationInfo ->
                if (index < trackLine.lastIndex) {
                    addPolyline(
                        PolylineOptions().addAll(mapLocationList(gpsLocationInfo, trackLine[index + 1]))
                            .width(8f)
                            .color(getColorBySpeed(trackLine[index + 1].speed))
                    )
                }
            }
        }
    }

    /**
     * Converts the points to LatLng in argument order. drawTrack passes exactly two, giving a
     * two-point segment.
     */
    @Suppress("SpellCheckingInspection")
    private fun mapLocationList(vararg locations: GPSLocationInfo): Iterable<LatLng> {
        return ArrayList<LatLng>().apply {
            locations.forEach { add(LatLng(it.latitude, it.longitude)) }
        }
    }

    /**
     * Below 5 gives red, 5 up to but not including 15 gives yellow, and 15 or more gives the
     * accent colour. For example, speed 10 is yellow and speed 15 is accent.
     */
    private fun getColorBySpeed(speed: Float): Int {
        return when {
            speed < 5 -> getColor(R.color.red_f60101)
            speed < 15 -> getColor(R.color.yellow_ffcf01)
            else -> getColor(R.color.colorAccent)
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    /**
     * The map view is destroyed after the superclass unbinds, so it must not be used again
     * afterwards.
     */
    override fun unbindView() {
        super.unbindView()
        mapView.onDestroy()
    }
}
