/*
 * Shows battery cabinets on an AMap map in one of three modes (Replace, Store, Return) and
 * switches the bottom panels between general functions and a tapped cabinet's details. When the
 * camera settles, or a mode tab is tapped, the delegate asks its Callback for data at the camera
 * target. setCabinetList then applies the mode, draws one marker per cabinet with a mode-specific
 * icon, and returns to the normal panel. Touch events raise and drop the pin overlay and stop
 * location auto-centering while the user drags. presentView must run before any marker method,
 * because it creates markerTouchHelper and calls the MapView's onCreate, which the later lifecycle
 * forwards depend on.
 */
package com.obrinor.eride.ui.battery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.kelin.uikit.getDp2pxF
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentMapBatteryCabinetBinding
import com.obrinor.eride.databinding.LayoutBatteryCabinetBinding
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.domain.model.CabinetType
import com.obrinor.eride.domain.model.MapLocation
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.MapPointImpl
import com.obrinor.eride.domain.model.NaviDestination
import com.obrinor.eride.tools.MultiViewBottomTranslationYHelper
import com.obrinor.eride.tools.PictureCreator
import com.obrinor.eride.tools.init
import com.obrinor.eride.util.map.Locator

/**
 * Receives clicks through onViewClick and sends user intents to Callback. The host only pushes
 * data back in through setCabinetList and showNormalFunction.
 */
class MapBatteryCabinetDelegate : BaseViewDelegate<MapBatteryCabinetDelegate.Callback, FragmentMapBatteryCabinetBinding>() {

    companion object {
        //地图放大等级
        private const val DEF_MAP_ZOOM = 13.50f
    }

    /** 切换门店/切换换电/切换退电的 Y 轴偏移策略 */
    private lateinit var normalFunctionTransition: MultiViewBottomTranslationYHelper

    /** 切换门店/切换换电/切换退电的 Y 轴偏移策略 */
    private lateinit var cabinetTransition: MultiViewBottomTranslationYHelper

    /** 大头针状态切换的动画 */
    private lateinit var pinDownAnim: AnimatorSet
    /**
     * The up animation lifts the pin and shrinks its shadow. animPin makes sure only one of the
     * two animations is running at a time.
     */
    private lateinit var pinUpAnim: AnimatorSet

    /**
     * Assigned in presentView, not bindView. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var markerTouchHelper: MapMarkerHelper<BatteryCabinetMarked>

    //标示当前屏幕上显示的类型
    private var cabinetType: CabinetType = CabinetType.Replace

    /**
     * True between onCameraChange and onCameraChangeFinish. A touch-up during a fling then leaves
     * the pin drop to the finish callback.
     */
    private var isCameraChanging = false

    /**
     * Created lazily because it reads vb, which is only usable once the view is bound.
     */
    private val onCameraChangedListener by lazy {
        object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
                isCameraChanging = true
            }

            /**
             * Runs after every settled camera move, including programmatic ones such as the locate
             * button. Each move therefore also triggers a fresh data request for the current
             * cabinetType.
             */
            override fun onCameraChangeFinish(position: CameraPosition?) {
                isCameraChanging = false
                animPin(false)
                with(vb.mvMap.map.cameraPosition.target) {
                    viewCallback.getMapDataOfMode(MapPointImpl(latitude, longitude), cabinetType)
                }
            }
        }
    }

    // 复用地图当前的定位样式，没有时新建
    private val locationStyle by lazy { vb.mvMap.map.myLocationStyle ?: MyLocationStyle() }

    /**
     * Records which pin animation was started last, so repeated calls in the same direction do
     * nothing.
     */
    private var pinStateUp = false

    override fun bindView(
        viewPresenter: ViewPresenter<Callback>,
        savedInstanceState: Bundle?
    ) {
        super.bindView(viewPresenter, savedInstanceState)
        // Both helpers move the same three buttons together with their own panel, by 138dp here
        // and 176dp below. Each startTranslation call therefore passes the other helper.
        normalFunctionTransition = MultiViewBottomTranslationYHelper.of(
            getDp2pxF(138),
            vb.clNormalFunction,
            vb.ivListSwitcher,
            vb.ivMyLocation,
            vb.ivCustomerService
        )

        cabinetTransition = MultiViewBottomTranslationYHelper.of(getDp2pxF(176), vb.llCabinetInfo, vb.ivListSwitcher, vb.ivMyLocation, vb.ivCustomerService)

        // Both animations run for 300ms. Up moves the pin from 0 to -10dp, which is upward, and
        // scales the shadow from 1 to 0.5. Down uses exactly reversed values, so either one starts
        // where the other ends.
        pinUpAnim = AnimatorSet().apply {
            duration = 300L
            play(ObjectAnimator.ofFloat(vb.ivPin, "translationY", 0f, getDp2pxF(-10)))
                    .with(ObjectAnimator.ofFloat(vb.ivPinShadow, "scaleX", 1f, 0.5f))
                    .with(ObjectAnimator.ofFloat(vb.ivPinShadow, "scaleY", 1f, 0.5f))
        }
        pinDownAnim = AnimatorSet().apply {
            duration = 300L
            play(ObjectAnimator.ofFloat(vb.ivPin, "translationY", getDp2pxF(-10), 0f))
                    .with(ObjectAnimator.ofFloat(vb.ivPinShadow, "scaleX", 0.5f, 1f))
                    .with(ObjectAnimator.ofFloat(vb.ivPinShadow, "scaleY", 0.5f, 1f))
        }

        // Every view listed here is dispatched by id in onViewClick. tvDistance and clCabinetInfo
        // live inside the included cabinet layout.
        bindClickEvent(
            vb.btnScan,
            vb.ivListSwitcher,
            vb.ivMyLocation,
            vb.ivCustomerService,
            vb.ivHiddenReplaceBatteryHeader,
            vb.tvReplaceBattery,
            vb.tvStore,
            vb.tvReturnBattery,
            vb.batteryCabinetContainer.tvDistance,
            vb.batteryCabinetContainer.clCabinetInfo,
            vb.tvReportFix,
            vb.tvBuySetMeal,
            vb.ivReplaceBatteryHeader,
            vb.tvScanHelp
                       )
    }

    override fun presentView(
        viewPresenter: ViewPresenter<Callback>,
        savedInstanceState: Bundle?
    ) {
        val aMap = vb.mvMap.map
        // Manages marker focus and the last-touched cabinet, which the distance and info clicks
        // read later.
        markerTouchHelper = MapMarkerHelper(aMap,R.drawable.ic_car_location_marker)
        with(vb.mvMap) {
            // Must be called with the saved bundle before the map is configured. saveInstanceState
            // writes into that same bundle.
            onCreate(savedInstanceState)
            with(map) {
                uiSettings.apply {
                    isZoomControlsEnabled = false
                }
                isMyLocationEnabled = true
                // Limits the zoom to 9–19, a range that contains DEF_MAP_ZOOM of 13.5.
                maxZoomLevel = 19f
                minZoomLevel = 9f
                moveCamera(CameraUpdateFactory.zoomTo(DEF_MAP_ZOOM))
                // Configures the shared style instance and installs it. The touch listener and the
                // locate button later change the same object and assign it again.
                myLocationStyle = locationStyle.also { style ->
                    @Suppress("JoinDeclarationAndAssignment", "LocalVariableName")
                    val color: Int
                    // One colour is used for both the accuracy circle's stroke and its fill.
                    color = getColor(R.color.colorAccent26)
                    style.apply {
                        strokeColor(color)
                        radiusFillColor(color)
                        myLocationIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    R.drawable.ic_location_my_self
                                                              )
                                                              )
                                      )
                        // With this type the map follows the user's location. The drag handler
                        // below switches to the NO_CENTER variant so the map stops pulling the
                        // view back.
                        myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
                    }
                }
                // A cached location centers the map at once. When it is null, the map keeps its
                // default position until a fix arrives.
                Locator.lastLocation?.let { point ->
                    moveCamera(CameraUpdateFactory.newLatLng(LatLng(point.latitude, point.longitude)))
                }
                // A null result from the helper means the tap removed focus, so the general panel
                // comes back. Returning true consumes the click.
                setOnMarkerClickListener { marker ->
                    markerTouchHelper.onTouch(marker) {
                        if (it == null) {
                            showNormalFunction()
                        } else {
                            showMarkedInfo(it)
                        }
                    }
                    true
                }
                // Tapping empty map drops any marker focus and brings back the general panel.
                addOnMapClickListener {
                    markerTouchHelper.clearFocus()
                    showNormalFunction()
                }
                setOnCameraChangeListener(onCameraChangedListener)
                addOnMapTouchListener { event ->
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            // Checks the type first, so the style is reassigned once per drag and
                            // not on every move event.
                            if (locationStyle.myLocationType != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
                                locationStyle.apply {
                                    myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                                    map.myLocationStyle = this
                                }
                            }
                        }
                        MotionEvent.ACTION_DOWN -> {
                            animPin(true)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Example: a tap that does not move the camera drops the pin here. A
                            // drag that ends in a fling keeps the pin raised until
                            // onCameraChangeFinish.
                            if (!isCameraChanging) {
                                animPin(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the opposite animation before starting, so two animations never drive the same
     * properties at once.
     */
    private fun animPin(up: Boolean) {
        if (up) {
            if (!pinStateUp) {
                pinStateUp = true
                pinDownAnim.cancel()
                pinUpAnim.start()
            }
        } else {
            if (pinStateUp) {
                pinStateUp = false
                pinUpAnim.cancel()
                pinDownAnim.start()
            }
        }
    }

    internal fun onGotLocation(point: MapLocation) {
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.ivListSwitcher -> viewCallback.onJumpToList(cabinetType)
            // Zooms back to the default level and restores the centering location type. The map
            // then recenters on the user after a drag turned that off.
            R.id.ivMyLocation -> {
                vb.mvMap.map.apply {
                    moveCamera(CameraUpdateFactory.zoomTo(DEF_MAP_ZOOM))
                    locationStyle.apply {
                        myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
                        vb.mvMap.map.myLocationStyle = this
                    }
                }
            }
            R.id.tvReplaceBattery -> onSwitchCabinetType(CabinetType.Replace)
            R.id.tvStore -> onSwitchCabinetType(CabinetType.Store)
            R.id.tvReturnBattery -> onSwitchCabinetType(CabinetType.Return)
            // Sends the focused cabinet as a NaviDestination. Nothing happens if no marker was
            // tapped.
            R.id.tvDistance -> markerTouchHelper.lastTouchedMarked?.let {
                viewCallback.onNavigation(it)
            }
            R.id.ivCustomerService -> viewCallback.onContactCustomerService()
            R.id.clCabinetInfo -> markerTouchHelper.lastTouchedMarked?.let {
                    viewCallback.jumpToCabinetDetailPage(it)
            }
            R.id.ivHiddenReplaceBatteryHeader -> {
                vb.gReplaceBatteryHeader.visibility = View.GONE
            }
            R.id.btnScan -> viewCallback.onScanCabinet()
            // The header image and the buy button open the same flow.
            R.id.ivReplaceBatteryHeader,R.id.tvBuySetMeal -> viewCallback.onBuySetMeal()
            R.id.tvReportFix -> viewCallback.onReportFaultOfCabinet()
            R.id.tvScanHelp -> viewCallback.onCheckScanHelp()
        }
    }

    /**
     * Tapping the tab that is already active is ignored. This method only cancels the panel
     * transitions and requests data; cabinetType and the tab highlight change later in
     * setCabinetList, so the old mode stays until data arrives.
     */
    private fun onSwitchCabinetType(switchType: CabinetType) {
        if (switchType != cabinetType) {
            normalFunctionTransition.cancel()
            cabinetTransition.cancel()
            with(vb.mvMap.map.cameraPosition.target) {
                viewCallback.getMapDataOfMode(MapPointImpl(latitude, longitude), switchType)
            }
        }
    }

    internal fun showNormalFunction() {
        normalFunctionTransition.startTranslation(cabinetTransition)
    }

    /**
     * Shows the cabinet panel and fills it from the tapped cabinet.
     */
    private fun showMarkedInfo(marked: BatteryCabinetMarked) {

        cabinetTransition.startTranslation(normalFunctionTransition)

        marked.tags.apply {
            // The views are listed in reverse order. Example: with two tags, tvCabinetTag3 shows
            // tags[0], tvCabinetTag2 shows tags[1], and tvCabinetTag1 is hidden. Any tags past the
            // third are never shown, and a disabled tag disables its view.
            listOf(vb.batteryCabinetContainer.tvCabinetTag3, vb.batteryCabinetContainer.tvCabinetTag2, vb.batteryCabinetContainer.tvCabinetTag1).forEachIndexed { index, textView ->
                textView.visibility = if (index < size) {
                    this[index].run {
                        textView.text = tag
                        textView.isEnabled = !disable
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        vb.batteryCabinetContainer.tvBatteryCabinetName.text = marked.name
        vb.batteryCabinetContainer.tvBusinessHours.text = "营业时间：${marked.businessHours}"
        vb.batteryCabinetContainer.tvCabinetAddress.text = marked.address
        vb.batteryCabinetContainer.tvDistance.text = marked.distance
    }

    override fun onPause() {
        super.onPause()
        vb.mvMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        vb.mvMap.onResume()
    }

    /**
     * Passes map state into the bundle that presentView later hands to onCreate.
     */
    override fun saveInstanceState(outState: Bundle) {
        vb.mvMap.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        vb.mvMap.onDestroy()
    }

    override fun getPageStateFlags(): Int {
        return 0
    }

    /**
     * Saves the mode and highlights exactly one of the three tabs.
     */
    private fun onSwitchMapModeSuccess(mode: CabinetType) {
        cabinetType = mode
        when (mode) {
            CabinetType.Replace -> {
                with(vb) {
                    tvReplaceBattery.isSelected = true
                    tvStore.isSelected = false
                    tvReturnBattery.isSelected = false
                }
            }
            CabinetType.Store -> {
                with(vb) {
                    tvReplaceBattery.isSelected = false
                    tvStore.isSelected = true
                    tvReturnBattery.isSelected = false
                }
            }
            CabinetType.Return -> {
                with(vb) {
                    tvReplaceBattery.isSelected = false
                    tvStore.isSelected = false
                    tvReturnBattery.isSelected = true
                }
            }
        }
    }

    /**
     * Applies the mode before setting markers, because the icon lambda reads cabinetType. The
     * lambda runs with each cabinet as its receiver, which is why availableHolderNum is used
     * without a qualifier.
     */
    internal fun setCabinetList(type: CabinetType, data: List<BatteryCabinetMarked>) {
        onSwitchMapModeSuccess(type)
        markerTouchHelper.setMarkers(data) {
            when (cabinetType) {
                CabinetType.Replace -> {
                    // Inflates the cabinet layout, sets its state and renders it to a bitmap.
                    // Example: availableHolderNum 3 gives an enabled view labelled "3"; 0 gives a
                    // disabled view labelled "0".
                    BitmapDescriptorFactory.fromBitmap(PictureCreator.get(LayoutBatteryCabinetBinding.inflate(LayoutInflater.from(context)), 0).init(0) {
                        it.root.isEnabled = availableHolderNum > 0
                        it.tvAmount.setText(availableHolderNum.toString())
                    }.bitmap)
                }
                CabinetType.Return -> {
                    // Return mode uses the grey icon for a cabinet with zero availableHolderNum
                    // and the accent icon for any other count.
                    if (availableHolderNum == 0) {
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_pai_logo_round_grey)
                    } else{
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_pai_logo_round_accent)
                    }
                }
                CabinetType.Store -> {
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_pai_logo_round_accent)
                }
            }
        }
        // After a refresh the cabinet panel is closed, because the focused cabinet may no longer
        // be in the new data.
        showNormalFunction()
    }

    /**
     * Implemented by the host. A mode change only takes effect once the host calls setCabinetList
     * with the new type.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun getMapDataOfMode(mapPosition: MapPoint, mode: CabinetType)

        fun onJumpToList(mode: CabinetType)

        fun jumpToCabinetDetailPage(cabinet: BatteryCabinetMarked)

        fun onNavigation(destination: NaviDestination)

        fun onContactCustomerService()

        fun onBuySetMeal()

        fun onScanCabinet()

        fun onReportFaultOfCabinet()

        fun onCheckScanHelp()

    }
}
