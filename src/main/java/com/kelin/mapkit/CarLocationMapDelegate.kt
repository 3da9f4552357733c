/*
 * Shows a car's position on a MapView next to the user's own location, with back, locate-me,
 * find-car and navigation controls reported through Callback. bindView must run first: it creates
 * the map, styles the my-location layer and binds clicks. setInitData then stores the car's camera
 * position, places or moves the single car marker and fills the time, address and elapsed-time
 * texts. The find-car button animates to that stored position, so before setInitData it only
 * notifies the callback.
 */
package com.kelin.mapkit

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.kelin.mapkit.model.GPSLocation
import com.kelin.mapkit.tools.Locator
import com.kelin.mapkit.tools.MultiViewBottomTranslationYHelper
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.formatDate
import com.kelin.uikit.getDp2pxF
import com.kelin.uikit.setVisibleOrGone
import androidx.viewbinding.ViewBinding

/**
 * 车辆地图定位组件，用于显示车辆位置。
 *
 * 使用时需要注入 [CarLocationMapDelegate.Callback]
 */
@Suppress("SpellCheckingInspection")
class CarLocationMapDelegate : BaseViewDelegate<CarLocationMapDelegate.Callback, ViewBinding>() {

    /**
     * [CarLocationMapDelegate] 的回调监听类
     */
    interface Callback : BaseViewDelegateCallback {
        fun onFinish()
        /**
         * Called on every find-car click, after the camera starts moving to the car if a position
         * has been set.
         */
        fun onLookingCar()
        fun onNavigation()
        /**
         * 是否可以进行找车操作
         */
        val canFindCar: Boolean
    }

    /**
     * Every view id looked up below must exist in this layout, since each lookup result is used
     * directly.
     */
    override val rootLayoutId: Int = R.layout.fragment_car_location_map

    override fun saveInstanceState(outState: Bundle) {
        containerView.findViewById<MapView>(R.id.mvMap).onSaveInstanceState(outState)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<MapView>(R.id.mvMap).run {
            // The map is created here, so every later map access in this class depends on bindView
            // having run.
            onCreate(null)
            map.run {
                uiSettings.isZoomControlsEnabled = false
                isMyLocationEnabled = true
                // 触摸移动地图时重新设置定位模式
                addOnMapTouchListener {
                    if (it.action == MotionEvent.ACTION_MOVE == isMyLocationEnabled) {
                        // Resets to location type 5, the same value used at the end of setup and
                        // by the find-car button, while the locate-me button sets 4.
                        map.myLocationType = 5
                    }
                }
                // Uses one colour for both the accuracy circle's stroke and fill, and swaps the
                // icon. Nothing is styled when the map returns no style object.
                myLocationStyle?.run {
                    val fillColor = Color.parseColor("#260095B6")
                    strokeColor(fillColor)
                    radiusFillColor(fillColor)
                    myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_location_my_self)))
                }
                myLocationType = 5
            }
        }
        // canFindCar is read only once here, so a later change does not show or hide the button.
        containerView.findViewById<Button>(R.id.btnLookingCar).setVisibleOrGone(viewCallback.canFindCar)
        val navigationBack = containerView.findViewById<AppCompatImageView>(R.id.ivNavigationBack)
        val location = containerView.findViewById<AppCompatImageView>(R.id.btnLocation)
        val lookingCar = containerView.findViewById<Button>(R.id.btnLookingCar)
        bindClickEvent(navigationBack, location, lookingCar, containerView.findViewById<AppCompatImageView>(R.id.ivNaviIcon))
        MultiViewBottomTranslationYHelper.of(
            getDp2pxF(260),
            containerView.findViewById<ConstraintLayout>(R.id.cvCarInfo),
            containerView.findViewById<AppCompatImageView>(R.id.btnLocation)
        ).startTranslation()
    }

    /**
     * Stays null until setInitData runs; the find-car click checks it before moving the camera.
     */
    private var carLocation: CameraPosition? = null
    /**
     * Created on the first setInitData and reused afterwards, so the map never holds more than one
     * car marker.
     */
    private var carLocationMarker: Marker? = null

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.ivNavigationBack -> viewCallback.onFinish()
            R.id.ivNaviIcon -> viewCallback.onNavigation()
            // context must be an Activity for this cast. The location type changes only when the
            // permission result is true.
            R.id.btnLocation -> Locator.instance.checkPermission(
                context as Activity,
                true
            ) {
                if (it) {
                    val mapView = containerView.findViewById<MapView>(R.id.mvMap)
                    mapView.map.run {
                        myLocationType = 4
                    }
                }
            }
            R.id.btnLookingCar -> {
                // When no car position has been set yet, the camera stays where it is but
                // onLookingCar still fires.
                carLocation?.let { location ->
                    val mapView = containerView.findViewById<MapView>(R.id.mvMap)
                    mapView.map.run {
                        myLocationType = 5
                        moveCameraToCar(this, location)
                    }
                }
                viewCallback.onLookingCar()
            }
        }
    }

    /**
     * 设置车辆位置数据，该方法主要是用于初始化车辆坐标
     */
    fun setInitData(location: GPSLocation) {
        // Stores the car as a camera at zoom 14 with no tilt or bearing. For example, a car at
        // (30.2, 120.1) becomes CameraPosition((30.2, 120.1), 14, 0, 0).
        val mapView = containerView.findViewById<MapView>(R.id.mvMap)
        mapView.map.run {
            val mapCenterPoint = LatLng(location.latitude, location.longitude)
            this@CarLocationMapDelegate.carLocation = CameraPosition(mapCenterPoint, 14f, 0f, 0f)
            if (carLocationMarker == null)
                carLocationMarker = addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.ic_car_location_marker))))
            carLocationMarker!!.position = mapCenterPoint
            // Jumps without animation on initial placement, whereas the find-car button animates.
            moveCameraToCar(this, this@CarLocationMapDelegate.carLocation!!, false)
        }
        containerView.findViewById<TextView>(R.id.tvUpdateTime).text = location.locationTime.formatDate("yyyy-MM-dd HH:mm:ss")
        // An empty address leaves whatever text tvAddress already shows.
        if (location.address.isNotEmpty()) updateAddress(location.address)
        containerView.findViewById<TextView>(R.id.tvDuration).text = DateHelper.formatDayOffsetCommon(location.locationTime)
    }

    /**
     * A null alias leaves the name view empty.
     */
    fun setCarAlias(alias: String?) {
        containerView.findViewById<TextView>(R.id.tvCarName).text = alias
    }

    /**
     * 操作地图走到车辆位置
     * @param anim 是否需要动画效果，默认为true，带动画
     */
    private fun moveCameraToCar(map: AMap, cameraPosition: CameraPosition, anim: Boolean = true) {
        val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
        // Animation is the default, and only setInitData passes false.
        if (anim) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

    /**
     * Lets code in the same module replace the shown address after setInitData, for example once a
     * lookup finishes.
     */
    internal fun updateAddress(address: String) {
        containerView.findViewById<TextView>(R.id.tvAddress).text = address
    }

    override fun onResume() {
        containerView.findViewById<MapView>(R.id.mvMap).onResume()
    }

    override fun onPause() {
        containerView.findViewById<MapView>(R.id.mvMap).onPause()
    }

    /**
     * The map view is destroyed after the superclass unbinds, so it must not be touched again.
     */
    override fun unbindView() {
        super.unbindView()
        containerView.findViewById<MapView>(R.id.mvMap).onDestroy()
    }
}
