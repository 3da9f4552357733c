/*
 * Shows the default car's last reported position on a map next to the user's own location.
 * bindView sets up the map, the user-location style and the car name; setInitData then adds the
 * car marker, centers the camera and fills the time and address rows. The saved carLocation links
 * setInitData to the looking-car button, and the host's save, resume, pause and unbind calls are
 * passed on to the map view.
 */
package com.obrinor.eride.ui.map

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.kelin.okpermission.OkPermission
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.GPSLocation
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.formatDate
import com.obrinor.eride.tools.MultiViewBottomTranslationYHelper
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.dp2pxF
import kotlinx.android.synthetic.main.fragment_car_location_map.view.*
import androidx.viewbinding.ViewBinding

class CarLocationMapDelegate : BaseViewDelegate<CarLocationMapDelegate.Callback, ViewBinding>() {

    /**
     * onFinish fires from the back arrow; onLookingCar fires after the looking-car button has
     * recentered the map, or right away if no car position is known yet.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFinish()
        //寻车
        fun onLookingCar()
    }

    override val rootLayoutId: Int = R.layout.fragment_car_location_map

    /**
     * Stays null until setInitData runs; the looking-car button moves the camera only once this is
     * set.
     */
    private var carLocation: CameraPosition? = null

    override fun saveInstanceState(outState: Bundle) {
        containerView.mvMap.onSaveInstanceState(outState)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.mvMap.let { mapView ->
            mapView.onCreate(null)
            mapView.map.let { aMap ->
                //获取地图的设置类，主要用来实现开启缩放按钮和指南针等的显示功能
                aMap.uiSettings.run {
                    setZoomControlsEnabled(false)
                }
                // 开启定位蓝点
                aMap.isMyLocationEnabled = true
                // A drag (ACTION_MOVE) while the location layer is on gives true == true, so the
                // type is set to 5, the same value set after setup; a down or up event gives false
                // != true and changes nothing.
                aMap.addOnMapTouchListener { event ->
                    var shouldRelocation = MotionEvent.ACTION_MOVE == event.action
                    //当本来是 ”定位“ 状态时 ，退出 ”定位“ 状态
                    if (shouldRelocation == aMap.isMyLocationEnabled) {
                        aMap.setMyLocationType(5)
                    }
                }
                // 自定义精度范围的圆形边框颜色
                aMap.myLocationStyle?.run {
                    val color = Color.parseColor("#261266FF")
                    strokeColor(color)
                    // 设置圆形的填充颜色
                    radiusFillColor(color)
                    BitmapFactory.decodeResource(mapView.context.resources, R.drawable.ic_location_my_self)
                            .let { BitmapDescriptorFactory.fromBitmap(it) }
                            .let { myLocationIcon(it) }
                }
                aMap.setMyLocationType(5)
            }
            // Uses the alias, or the brand when the alias is null or empty.
            containerView.tvCarName.text = UserManager.getInstance().defCar.let {
                if (it.alias.isNullOrEmpty()) it.brand else it.alias
            }
            bindClickEvent(containerView.ivNavigationBack, containerView.btnLocation, containerView.btnLookingCar)

            // 260 dp converted to pixels, handed with the info card and the location button to the
            // translation helper.
            val delta = 260.dp2pxF
            MultiViewBottomTranslationYHelper.of(delta, containerView.cvCarInfo, containerView.btnLocation)
                    .startTranslation()
        }
    }

    fun setInitData(location: GPSLocation) {
        containerView.mvMap.map.run {
            val position = LatLng(location.latitude, location.longitude)
            // Zoom 14 with no tilt or bearing, kept so the looking-car button can return to this
            // view.
            carLocation = CameraPosition(position, 14f, 0f, 0f)
            //在指定位置添加一个点
            MarkerOptions().position(position)
                    .icon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_car_location_marker)
                            .let { BitmapDescriptorFactory.fromBitmap(it) })
                    .run { addMarker(this) }
            // Each call adds one more marker without clearing earlier ones, and this first
            // centering jumps straight to the car without animation.
            moveCameraToCar(this, carLocation!!, false)
        }
        //更新
        containerView.tvUpdateTime.text = location.locationTime.formatDate("yyyy-MM-dd HH:mm:ss")
        // An empty address leaves the current text in place; LocationDecodeSuccess can fill it
        // later through updateAddress.
        if (location.address.isNotEmpty()) updateAddress(location.address)
        containerView.tvDuration.text = DateHelper.formatDayOffsetCommon(location.locationTime)
    }

    /**
     * anim defaults to true, so the button press animates while setInitData passes false.
     */
    private fun moveCameraToCar(map: AMap, cameraPosition: CameraPosition, anim: Boolean = true) {
        CameraUpdateFactory.newCameraPosition(cameraPosition)
                .let {
                    if (anim) map.animateCamera(it) else map.moveCamera(it)
                }
    }

    internal fun updateAddress(address: String) {
        containerView.tvAddress.text = address
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.ivNavigationBack -> viewCallback.onFinish()
            R.id.btnLocation -> {
                // Location permission is requested first; only when it is granted does the type
                // switch to 4, and otherwise nothing changes.
                OkPermission.with(context)
                        .addDefaultPermissions(*OkPermission.permission_group.ACCESS_LOCATION)
                        .checkAndApply { isGranted, _ ->
                            if (isGranted) containerView.mvMap.map.setMyLocationType(4)
                        }
            }
            R.id.btnLookingCar -> {
                carLocation?.let {
                    containerView.mvMap.map.let { map ->
                        map.setMyLocationType(5)
                        moveCameraToCar(map, it)
                    }
                }
                viewCallback.onLookingCar()
            }
        }
    }

    override fun onResume() {
        containerView.mvMap.onResume()
    }

    override fun onPause() {
        containerView.mvMap.onPause()
    }

    override fun unbindView() {
        super.unbindView()
        containerView.mvMap.onDestroy()
    }

}
