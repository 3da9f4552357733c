/*
 * Runs the cycling screen, which shows a map with optional turn-by-turn navigation to a
 * destination passed in the intent, and records a cycling track that the server starts, resumes
 * and stops. On create it asks the server for an unfinished track and resumes it. It also wires
 * the GoHelper callbacks into the speed, turn-tip and ride-statistics views. When the cycle button
 * turns off, TrackManager stops first and passes its track id to stopTrackProxy, and a failed stop
 * restarts tracking. The map center saved on back press in aimless mode is read back when goHelper
 * is next built.
 */
package com.obrinor.eride.ui.map.go

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.NaviLatLng
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.domain.formatToReal
import com.obrinor.eride.domain.model.CyclingInfo
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.STId
import com.kelin.mapkit.setMarginTop
import com.obrinor.eride.tools.MultiViewBottomTranslationYHelper
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.BasicActivity
import com.obrinor.eride.ui.map.go.map.tools.GoHelper
import com.kelin.mapkit.tools.NaviUtil
import com.obrinor.eride.ui.map.go.map.tools.TrackManager
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.util.StyleHelper
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.sp.SpUtil
import kotlinx.android.synthetic.main.activity_go.*

class GoActivity : BasicActivity() {

    // The user's ids are read once on first access and stay fixed for this activity's lifetime.
    val stId by lazy {
        val user = UserManager.getInstance().user
        STId(user.serviceId, user.terminalId)
    }

    val trackManager by lazy {
        TrackManager.instance
    }

    // Parses the saved center as "lat,lon", so "31.2,121.5" gives LatLng(31.2, 121.5). Any string
    // that does not split into exactly two parts gives null. The lazy body reads mapNavigatorView,
    // so first access must come after setContentView.
    val goHelper by lazy {
        val lastMapCenterLocationStr = SpUtil.getString(applicationContext, KEY_LAST_MAP_CENTER_LOCATION)
        val lastMapCenterLocationArr = lastMapCenterLocationStr.split(",")
        val lastMapCenterLocation = if (lastMapCenterLocationArr.size == 2) LatLng(
            lastMapCenterLocationArr[0].toDouble(),
            lastMapCenterLocationArr[1].toDouble()
        ) else null
        GoHelper(this, lastMapCenterLocation, mapNavigatorView)
    }

    // Set from the intent in onCreate and cleared when navigation ends or fails to start. While it
    // is non-null the search bar ignores clicks and onStart starts navigation to it again.
    var destination: MapPoint? = null

    // A server result of -1 means no track to resume. Either way the bottom views are translated,
    // using goViewsAnimHelper, which is assigned in onCreate.
    private val queryLastTrackProxy by lazy {
        ProxyFactory.createIdProxy { it: STId -> API.LOGIC.queryLastTrackId(it) }
            .bind(this)
            .onSuccess { _, data ->
                goViewsAnimHelper.startTranslation(0L)
                // -1 means there is no unfinished track to resume
                if (data != -1L) onStartTrack(data)
            }
    }

    // The server returns the id of the new track, which is handed to onStartTrack. Any failure
    // only shows a toast, and the button state is left untouched.
    val startTrackProxy by lazy {
        ProxyFactory.createIdProxy { it: STId -> API.LOGIC.startTrack(it) }
            .bind(this)
            .progress(this)
            .onSuccess { _, data ->
                onStartTrack(data)
            }
            .onFailed { _, e ->
                ToastUtil.showErrorToast(e.displayMessage)
            }
    }

    // Receives the track id from TrackManager's stop callback. On failure it calls onStartTrack
    // with no id, which sets the button back to cycling and restarts TrackManager.
    val stopTrackProxy by lazy {
        ProxyFactory.createIdProxy { it: Long -> API.LOGIC.stopTrack(stId, it) }
            .bind(this)
            .progress(this, "正在结束骑行...")
            .onSuccess { _, _ ->
                btnGoOperation.isCycling = false
            }
            .onFailed { _, _ ->
                onStartTrack()
            }
    }

    // TrackManager starts before its trackId is read, so goHelper gets the id TrackManager holds
    // after starting, not the raw argument.
    fun onStartTrack(trackId: Long? = null) {
        btnGoOperation.isCycling = true
        trackManager.startTrack(trackId)
        goHelper.setCyclingStatus(true, trackManager.trackId)
    }

    private lateinit var goViewsAnimHelper: MultiViewBottomTranslationYHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // The destination is read before super.onCreate, so it is already set by the time onStart
        // runs.
        destination = intent.getSerializableExtra(KEY_GO_DESTINATION) as? MapPoint
        super.onCreate(savedInstanceState)
        processStatusBar(0, false)
        setContentView(R.layout.activity_go)

        // Sixty percent of the screen height is the translation distance shared by the listed
        // views.
        val screenHeight = DeviceUtil.getScreenHeightF(this, 0.6)
        val views = arrayOf(
            vSpeedBg,
            vGoInfoTopPoint,
            clGoInfo,
            svSpeed,
            tvCurrentSpeed,
            tvSpeedLabel,
            tvCurrentSpeedUnit,
            ivLocation
        )
        goViewsAnimHelper = MultiViewBottomTranslationYHelper.of(screenHeight, *views)
        // Runs only after goViewsAnimHelper is assigned, because the success handler uses it.
        queryLastTrackProxy.request(stId)

        goHelper.init(savedInstanceState)
        goHelper.dpOnNavigatorInfoUpdate {
            if (it.iconBitmap != null) {
                ntTurnTip.setImageBitmap(it.iconBitmap)
            } else {
                ntTurnTip.setIconType(it.iconType)
            }
            // The remaining distance of the current step is formatted by NaviUtil and followed by
            // the "后" suffix.
            tvNextRoadDistance.text = "${NaviUtil.formatKM(it.curStepRetainDistance)}后"
            tvNextRoadName.text = it.nextRoadName
        }
        // The flag is true while navigating. Clearing destination when it turns false stops
        // onStart from restarting finished navigation and makes the search bar usable again.
        goHelper.doOnNavigationStatusChanged {
            switchTitleBar(it)
            if (!it) destination = null
        }
        goHelper.doOnSpeedChanged { speed, maxSpeed ->
            svSpeed.animSpeed(speed) {
                tvCurrentSpeed.text = "${it.toInt()}"
            }
            updateMaxSpeed(maxSpeed)
        }
        goHelper.doOnCyclingInfoChanged {
            updateCyclingInfo(it)
        }

        // The aimless title bar is moved down by a top margin, while the navigation bar uses top
        // padding. Both clear the status bar drawn over the content.
        val statusBarOffset = StatusBarHelper.getStatusBarOffsetPx(this@GoActivity)
        rlAimlessTitleBar.setMarginTop(statusBarOffset)
        llNavigationTitleBar.setPadding(0, statusBarOffset, 0, 0)

        ivNavigationBack.setOnClickListener {
            finish()
        }
        rlSearchBar.setOnClickListener {
            // A POI search opens only when no destination is set. A chosen point starts navigation
            // directly, and a null result does nothing.
            if (destination == null) {
                Navigator.jumpToPOISearchPage(this@GoActivity) { _, poiPoint ->
                    poiPoint?.let { startNavigation(NaviLatLng(it.latitude, it.longitude)) }
                }
            }
        }
        ivTrackHistory.setOnClickListener {
            Navigator.jumpToGoTrackHistoryPage(this, destination?.let { com.kelin.mapkit.model.MapPointImpl(it.latitude, it.longitude) })
        }
        ivLocation.setOnClickListener {
            goHelper.resetLocation()
        }
        ivFinish.setOnClickListener {
            doOnFinishNavigation(false)
        }
        // On stop, goHelper leaves cycling mode and the progress dialog shows at once. The server
        // call waits until TrackManager hands back the id.
        btnGoOperation.doWantCyclingStatusChanged { _, wantCycling ->
            if (wantCycling) {
                startTrackProxy.request(stId)
            } else {
                goHelper.setCyclingStatus(false)
                StyleHelper.showProgress(this, false, "正在结束骑行...")
                trackManager.stopTrack {
                    stopTrackProxy.request(it)
                }
            }
        }
    }

    // Stops navigation only after the user confirms. With finish set to true, as on back press,
    // the activity also closes.
    private fun doOnFinishNavigation(finish: Boolean) {
        StyleHelper.showConfirmDialogOnSure(
            this,
            "",
            "结束导航？"
        ) {
            goHelper.stopNavigation()
            if (finish) finish()
        }
    }

    private fun updateCyclingInfo(cyclingInfo: CyclingInfo) {
        // Distance is divided by 1000 before formatting, so 12345 becomes 12.345f, which is shown
        // with one decimal place.
        tvMileage.text = (cyclingInfo.distance / 1000.0f).formatToReal(false, 1)
        tvDuration.text = cyclingInfo.duration
        tvAverageSpeed.text = (cyclingInfo.averageSpeed).formatToReal(false, 1)
        updateMaxSpeed(cyclingInfo.maxSpeed)
    }

    fun updateMaxSpeed(speed: Float) {
        // toInt truncates, so 23.9 is shown as "23".
        tvMaxSpeed.text = "${speed.toInt()}"
    }

    // Navigation mode uses a dark status bar and the navigation title bar. Aimless mode uses a
    // light status bar and the aimless title bar.
    private fun switchTitleBar(navigation: Boolean) {
        if (navigation) {
            StatusBarHelper.setStatusBarDarkMode(this)
            rlAimlessTitleBar.visibility = View.GONE
            llNavigationTitleBar.visibility = View.VISIBLE
        } else {
            StatusBarHelper.setStatusBarLightMode(this)
            rlAimlessTitleBar.visibility = View.VISIBLE
            llNavigationTitleBar.visibility = View.GONE
        }
    }

    // Runs on every start, so navigation resumes after the activity returns to the foreground as
    // long as destination is still set.
    override fun onStart() {
        super.onStart()
        destination?.let {
            startNavigation(NaviLatLng(it.latitude, it.longitude))
        }
    }

    // On failure the destination is cleared, so onStart does not retry, and the error message is
    // shown in a dialog.
    fun startNavigation(destination: NaviLatLng) {
        goHelper.startNavigation(destination) { suc, errorMsg ->
            if (!suc) {
                this.destination = null
                StyleHelper.showConfirmDialog(
                    this@GoActivity,
                    "导航",
                    errorMsg,
                    null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapNavigatorView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapNavigatorView.onPause()
    }

    // The map view, helper and track manager are released before super.onDestroy.
    override fun onDestroy() {
        mapNavigatorView.onDestroy()
        goHelper.destroy()
        trackManager.onDestory()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // In aimless mode the current location is saved in the "lat,lon" form that goHelper
        // parses. If no location is known, nothing is written.
        if (goHelper.isInAimlessMode) {
            val location = goHelper.currentLocation
            if (location != null) {
                SpUtil.putStringAsync(
                    applicationContext,
                    KEY_LAST_MAP_CENTER_LOCATION,
                    "${location.latitude},${location.longitude}"
                )
            }
            super.onBackPressed()
        } else {
            // During navigation, back asks for confirmation and closes only if the user confirms.
            doOnFinishNavigation(true)
        }
    }

    companion object {
        private const val KEY_GO_DESTINATION = "key_go_destination"
        private const val KEY_LAST_MAP_CENTER_LOCATION = "key_last_map_center_location"

        /**
         * The extra is added only for a non-null destination, and without it the screen opens in
         * aimless mode.
         */
        fun start(context: Context, destination: MapPoint?) {
            val intent = Intent(context, GoActivity::class.java)
            if (destination != null)
                intent.putExtra(KEY_GO_DESTINATION, destination)
            context.startActivity(intent)
        }
    }
}
