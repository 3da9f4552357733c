/*
 * One fragment host for three map pages: the ride track detail, the go track detail and the car
 * location page. Each static start method builds a jump intent with its page type, lets that
 * fragment's helper add its own extras, and starts the activity; getCurrentFragment then maps the
 * page type back to the fragment class.
 */
package com.kelin.mapkit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.kelin.mapkit.model.GPSLocation
import com.obrinor.eride.ui.map.CarLocationMapFragment
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.getString
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.start
import com.kelin.uikit.tools.statusbar.StatusBarHelper

/**
 * <pre>
 *     desc   : 1.车辆轨迹详情，2.轨迹记录详情
 *               3.车辆寻车
 * </pre>
 */
class MapActivity : BaseFragmentActivity() {

  override val activityRootLayout: Int = R.layout.activity_track_detail_layout

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // getImmersionTarget returns an empty array, so the toolbar parent is always gone.
    findViewById<View>(R.id.rlToolbarParent).setVisibleOrGone(getImmersionTarget().contains(curTarget))
    processStatusBar(0)
    StatusBarHelper.setStatusBarLightMode(this)
  }

  /**
   * Any other page type goes to onJumpError with TARGET_PAGE_TYPE_NOT_HANDLER.
   */
  override fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment = when (targetPage) {
    PAGE_TRACK_DETAIL -> createFragmentByClass(TrackDetailFragment::class.java, intent)
    PAGE_GO_TRACK_DETAIL -> createFragmentByClass(GoTrackDetailFragment::class.java, intent)
    PAGE_CAR_LOCATION_MAP -> createFragmentByClass(CarLocationMapFragment::class.java, intent)
    else -> onJumpError(SystemError.TARGET_PAGE_TYPE_NOT_HANDLER)
  }

  private fun getImmersionTarget(): IntArray {
    return intArrayOf()
  }

  companion object {

    private const val PAGE_TRACK_DETAIL = 0x01
    private const val PAGE_GO_TRACK_DETAIL = 0x02
    private const val PAGE_CAR_LOCATION_MAP = 0x03

    /**
     * A pageTitle of 0 gives an empty title; any other value is resolved as a string resource.
     */
    private fun getJumpIntent(context: Context, pageType: Int, pageTitle: Int = 0) = BaseFragmentActivity
            .getJumpIntent(context, MapActivity::class.java, pageType,
                    if (pageTitle == 0) "" else getString(pageTitle))

    fun startTrackDetailPage(context: Context, trackId: String) {
      getJumpIntent(context, PAGE_TRACK_DETAIL).apply {
        TrackDetailFragment.setTrackId(this, trackId)
      }.start(context)
    }

    fun startGoTrackDetailPage(context: Context, trackId: String, serviceId: Long, terminalId: Long) {
      getJumpIntent(context, PAGE_GO_TRACK_DETAIL).apply {
        GoTrackDetailFragment.setTrackId(this, trackId, serviceId, terminalId)
      }.start(context)
    }

    fun startCarLocationMapPage(context: Context, gpsLocation: GPSLocation, carAlias: String, canFindCar: Boolean) {
      getJumpIntent(context, PAGE_CAR_LOCATION_MAP).apply {
        CarLocationMapFragment.setGpsLocationAndCarAlias(this, carAlias, gpsLocation, canFindCar)
      }.start(context)
    }
  }
}
