/*
 * Hosts the cycling and navigation map screen: on start it asks the server for a track that is
 * still running and resumes it, the operation button starts or stops a track, and routing goes to
 * a destination from the launching intent or from a POI search. Server calls go through lazily
 * built id proxies bound to the activity, and their success paths end in onStartTrack, which marks
 * the button, starts TrackManager and passes the track id to GoHelper. GoHelper drives the map
 * view and reports turn info, navigation state, speed and cycling figures back through callbacks
 * that update the views. The destination field is shared state: it is read from the intent,
 * cleared when navigation ends or fails, and while it is set the search bar does nothing.
 */
package com.kelin.mapkit

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.NextTurnTipView
import com.kelin.logger.Logger
import com.kelin.mapkit.api.MapAPI
import com.kelin.mapkit.model.CyclingInfo
import com.kelin.mapkit.model.MapPoint
import com.kelin.mapkit.model.STId
import com.kelin.mapkit.router.GoPageRouter
import com.kelin.mapkit.tools.GoHelper
import com.kelin.mapkit.tools.Locator
import com.kelin.mapkit.tools.MultiViewBottomTranslationYHelper
import com.kelin.mapkit.tools.NaviUtil
import com.obrinor.eride.util.StyleHelper
import com.kelin.mapkit.tools.TrackManager
import com.kelin.mapkit.widget.GoOperationButton
import com.kelin.mapkit.widget.SpeedView
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.formatToReal
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper

class GoActivity : BasicActivity() {
    private val stId by lazy { MapKit.STId }
    /**
     * Created on first use with the service and terminal ids from MapKit.STId, so every start,
     * stop and destroy call below goes to the same initialized instance.
     */
    private val trackManager by lazy { TrackManager.instance.init(stId.serviceId, stId.terminalId) }
    /**
     * Built on first access with the last saved map center (null if none was saved); it looks up
     * the map view, so it must not be touched before setContentView, and onCreate first uses it
     * only after that call.
     */
    private val goHelper by lazy { GoHelper(this, getLastMapLocation(), findViewById(R.id.mapNavigatorView)) }

    private var destination: MapPoint? = null
    /**
     * Assigned in onCreate before queryLastTrackProxy is requested, because that proxy's success
     * callback uses it.
     */
    private lateinit var goViewsAnimHelper: MultiViewBottomTranslationYHelper

    /**
     * Asks the server for the last track id; startTranslation(0) runs on every success, but
     * tracking resumes only when the id is not -1, which means no running track.
     */
    private val queryLastTrackProxy: IdDataProxy<STId, Long> by lazy {
        ProxyFactory.createIdProxy<STId, Long> { MapAPI.REPO.queryLastTrackId(it) }
            .bind(this)
            .onSuccess { _, data ->
                goViewsAnimHelper.startTranslation(0)
                if (data != -1L) onStartTrack(data)
            }
    }

    /**
     * Shows a progress dialog while the server creates a track; the new id goes to onStartTrack,
     * and a failure only shows the error message.
     */
    private val startTrackProxy: IdDataProxy<STId, Long> by lazy {
        ProxyFactory.createIdProxy<STId, Long> { MapAPI.REPO.startTrack(it) }
            .bind(this)
            .progress(this)
            .onSuccess { _, trackId -> onStartTrack(trackId) }
            .onFailed { _, t -> ToastUtil.showErrorToast(t.displayMessage) }
    }

    /**
     * Receives the id that TrackManager hands back when it stops; if the server call fails, the
     * button returns to cycling and onStartTrack restarts local tracking under the same id, so the
     * UI and tracker stay in step.
     */
    private val stopTrackProxy: IdDataProxy<Long, Boolean> by lazy {
        ProxyFactory.createIdProxy<Long, Boolean> { MapAPI.REPO.stopTrack(stId, it) }
            .bind(this)
            .progress(this, "正在结束骑行...")
            .onSuccess { _, _ ->
                findViewById<GoOperationButton>(R.id.btnGoOperation).isCycling = false
            }
            .onFailed { trackId, _ ->
                findViewById<GoOperationButton>(R.id.btnGoOperation).isCycling = true
                onStartTrack(trackId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; the safe cast leaves destination null when the extra is
        // absent or of another type.
        destination = intent.getSerializableExtra(KEY_GO_DESTINATION) as? MapPoint
        super.onCreate(savedInstanceState)
        processStatusBar(0, false)
        setContentView(R.layout.activity_go)
        val ctx: Context = this

        val accidentHeight = DeviceUtil.getScreenHeightF(ctx, 0.6)
        val views = arrayOf<View>(
            findViewById(R.id.vSpeedBg),
            findViewById(R.id.vGoInfoTopPoint),
            findViewById(R.id.clGoInfo),
            findViewById(R.id.svSpeed),
            findViewById(R.id.tvCurrentSpeed),
            findViewById(R.id.tvSpeedLabel),
            findViewById(R.id.tvCurrentSpeedUnit),
            findViewById(R.id.ivLocation)
        )
        // All listed views move together by this height; queryLastTrackProxy later calls
        // startTranslation(0) on them.
        goViewsAnimHelper = MultiViewBottomTranslationYHelper.of(accidentHeight, *views)

        // Must come after goViewsAnimHelper is assigned, or its success callback would hit an
        // uninitialized lateinit property.
        queryLastTrackProxy.request(stId)

        goHelper.apply {
            init(savedInstanceState)
            dpOnNavigatorInfoUpdate {
                // A ready bitmap icon takes precedence; only when it is null does the view draw
                // from the numeric icon type.
                if (it.iconBitmap != null) {
                    findViewById<NextTurnTipView>(R.id.ntTurnTip).setImageBitmap(it.iconBitmap)
                } else {
                    findViewById<NextTurnTipView>(R.id.ntTurnTip).setIconType(it.iconType)
                }
                findViewById<TextView>(R.id.tvNextRoadDistance).text = getString(R.string.s_after, NaviUtil.formatKM(it.curStepRetainDistance))
                findViewById<TextView>(R.id.tvNextRoadName).text = it.nextRoadName
            }
            // True switches to the navigation title bar; false restores the aimless bar and clears
            // destination, which re-enables the search bar.
            doOnNavigationStatusChanged {
                switchTitleBar(it)
                if (!it) {
                    destination = null
                }
            }
            doOnSpeedChanged { speed, maxSpeed ->
                Logger.system("Go")?.i("CallbackLocationChanged:speed=$speed")
                // The text follows the animated value, not the target, truncated toward zero, so
                // 23.7 shows as 23.
                findViewById<SpeedView>(R.id.svSpeed).animSpeed(speed) {
                    findViewById<TextView>(R.id.tvCurrentSpeed).text = it.toInt().toString()
                }
                updateMaxSpeed(maxSpeed)
            }
            doOnCyclingInfoChanged {
                updateCyclingInfo(it)
            }
        }


        // The status bar height becomes the top margin of the aimless bar and the top padding of
        // the navigation bar, so both begin below the status bar.
        val titleBarOffset = StatusBarHelper.getStatusBarOffsetPx(ctx)
        findViewById<RelativeLayout>(R.id.rlAimlessTitleBar).setMarginTop(titleBarOffset)
        findViewById<LinearLayout>(R.id.llNavigationTitleBar).setPadding(0, titleBarOffset, 0, 0)
        findViewById<AppCompatImageView>(R.id.ivNavigationBack).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.rlSearchBar).setOnClickListener {
            // Search opens only when no destination is set; a picked place starts navigation with
            // a null start point.
            if (destination == null) {
                MapKit.handler.jumpToPOISearchPage(this) { _, data ->
                    if (data != null) {
                        startNavigation(null, NaviLatLng(data.latitude, data.longitude))
                    }
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.ivTrackHistory).setOnClickListener {
            MapKit.handler.jumpToGoTrackHistoryPage(this, destination)
        }

        findViewById<AppCompatImageView>(R.id.ivLocation).setOnClickListener {
            tryLocation()
        }
        findViewById<AppCompatImageView>(R.id.ivFinish).setOnClickListener {
            doOnFinishNavigation(false)
        }

        // Offline, the button is set back to the opposite of the wanted state, so a tap does not
        // change it.
        findViewById<GoOperationButton>(R.id.btnGoOperation).doWantCyclingStatusChanged { v, wantStart ->
            if (isNetWorkConnected()) {
                if (wantStart) {
                    // A track is requested only when the auth checker passes for a router built
                    // from the current destination.
                    if (MapKit.getAuthChecker().check(ctx, GoPageRouter(destination))) {
                        startTrackProxy.request(stId)
                    }
                } else {
                    // GoHelper is told that cycling stopped before the server call;
                    // TrackManager.stopTrack supplies the id that stopTrackProxy sends.
                    goHelper.setCyclingStatus(false)
                    StyleHelper.showProgress(this, false, "正在结束骑行...")
                    trackManager.stopTrack {
                        stopTrackProxy.request(it)
                    }
                }
            } else {
                v.isCycling = !wantStart
                ToastUtil.showShortToast(R.string.network_not_available)
            }
        }
        tryLocation()
    }

    /**
     * After permission is granted, the location is reset and a fix is requested; if a destination
     * is set, navigation starts from that fix, or from a null start point when the fix is null.
     */
    private fun tryLocation() {
        Locator.instance.checkPermission(this, true) { granted ->
            if (granted) {
                goHelper.resetLocation()
                Locator.instance.startLocation(this, false, this) {
                    destination?.also { destination ->
                        startNavigation(
                            it?.let { location -> NaviLatLng(location.latitude, location.longitude) },
                            NaviLatLng(destination.latitude, destination.longitude)
                        )
                    }
                }
            } else {
                ToastUtil.showErrorToast("未获取到定位权限，当前页面无法正常使用。")
            }
        }
    }

    /**
     * Navigation stops only after the user confirms; the activity finishes too when the request
     * came from the back key.
     */
    private fun doOnFinishNavigation(isBackPressed: Boolean) {
        StyleHelper.showConfirmDialogOnSure(this, "", "结束导航？") {
            goHelper.stopNavigation()
            if (isBackPressed) finish()
        }
    }

    /**
     * Reached from the resumed-track query, a new track and a failed stop, so all three paths
     * leave the button, tracker and GoHelper in the same cycling state.
     */
    private fun onStartTrack(trackId: Long) {
        findViewById<GoOperationButton>(R.id.btnGoOperation).isCycling = true
        trackManager.startTrack(trackId)
        goHelper.setCyclingStatus(true, trackManager.getTrackId())
    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network.
     */
    private fun isNetWorkConnected(): Boolean {
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.apply {
            return activeNetworkInfo?.isConnected ?: false
        }
        return false
    }

    private fun updateCyclingInfo(cyclingInfo: CyclingInfo) {
        // Distance is divided by 1000 and shown with one decimal, so 12345 gives 12.3.
        findViewById<TextView>(R.id.tvMileage).text = (cyclingInfo.distance/1000.0).formatToReal(false, 1)
        findViewById<TextView>(R.id.tvDuration).text = cyclingInfo.duration
        findViewById<TextView>(R.id.tvAverageSpeed).text = cyclingInfo.averageSpeed.formatToReal(false, 1)
        updateMaxSpeed(cyclingInfo.maxSpeed)
    }

    private fun updateMaxSpeed(maxSpeed: Float) {
        findViewById<TextView>(R.id.tvMaxSpeed).text = maxSpeed.toInt().toString()
    }

    private fun switchTitleBar(isNaviMode: Boolean) {
        if (isNaviMode) {
            StatusBarHelper.setStatusBarDarkMode(this)
            findViewById<RelativeLayout>(R.id.rlAimlessTitleBar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llNavigationTitleBar).visibility = View.VISIBLE
        } else {
            StatusBarHelper.setStatusBarLightMode(this)
            findViewById<RelativeLayout>(R.id.rlAimlessTitleBar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llNavigationTitleBar).visibility = View.GONE
        }
    }

    /**
     * On failure destination is cleared, so the search bar works again, and the message from
     * GoHelper is shown in a dialog.
     */
    private fun startNavigation(startPoint: NaviLatLng?, endPoint: NaviLatLng) {
        goHelper.startNavigation(startPoint, endPoint) { result: Boolean, info: String ->
            if (!result) {
                destination = null
                StyleHelper.showConfirmDialog(this, "导航", info, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<TextureMapView>(R.id.mapNavigatorView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.mapNavigatorView).onPause()
    }

    /**
     * The map view is destroyed first, then the helper and tracker are released, and super runs
     * last.
     */
    override fun onDestroy() {
        findViewById<TextureMapView>(R.id.mapNavigatorView).onDestroy()
        goHelper.destroy()
        trackManager.onDestroy()
        super.onDestroy()
    }

    /**
     * In aimless mode the current position is saved as the next start center before leaving;
     * otherwise back asks to end navigation.
     */
    override fun onBackPressed() {
        if (goHelper.isInAimlessMode) {
            goHelper.currentLocation?.also {
                setLastMapLocation(it)
            }
            super.onBackPressed()
        } else {
            doOnFinishNavigation(true)
        }
    }

    /**
     * Expects "lat,lng" as written by setLastMapLocation, so "30.5,114.3" gives LatLng(30.5,
     * 114.3); an empty or malformed value without exactly two parts returns null.
     */
    private fun getLastMapLocation(): LatLng? {
        getSharedPreferences("com_pdkj_map_kit_data_SharedPreferencesConfigs", Context.MODE_PRIVATE)
            .getString("map_kit_key_last_map_center_location", "")?.also {
                val split = it.split(",")
                if (split.size == 2) {
                    return LatLng(split[0].toDouble(), split[1].toDouble())
                }
            }
        return null
    }

    /**
     * Written through the application context to the same preferences file and key that
     * getLastMapLocation reads.
     */
    private fun setLastMapLocation(point: MapPoint) {
        applicationContext.getSharedPreferences("com_pdkj_map_kit_data_SharedPreferencesConfigs", Context.MODE_PRIVATE).edit()
            .putString("map_kit_key_last_map_center_location", "${point.latitude},${point.longitude}")
            .apply()
    }

    companion object {
        private const val KEY_GO_DESTINATION = "map_kit_key_go_destination"
        /**
         * The extra is put only for a non-null destination, so onCreate reads null and the screen
         * opens without navigation.
         */
        fun start(context: Context, destination: MapPoint?) {
            val intent = Intent(context, GoActivity::class.java)
            if (destination != null) {
                intent.putExtra(KEY_GO_DESTINATION, destination)
            }
            context.startActivity(intent)
        }
    }
}

/**
 * 设置 view 的 margin top.
 * @param top top 需要设置的顶部 margin.
 * @param refresh 是否直接刷新布局.
 */
fun View.setMarginTop(top: Int, refresh: Boolean = false) {
  (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
    topMargin = top
    // Setting layoutParams again makes the view request a new layout; without refresh the new
    // margin takes effect at the next layout pass.
    if (refresh) layoutParams = this
  }
}
