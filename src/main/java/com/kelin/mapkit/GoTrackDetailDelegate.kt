/*
 * Fills the ride detail screen: setTrack draws the start, end and track line on the map, a speed
 * graph is built from the points' speeds, and the text fields are filled from the response. Before
 * graphing, the speed list goes through filterMedianSpeeds and then filterSpeeds with a starting
 * threshold of 5; each returns a list of 15 or fewer speeds unchanged.
 */
package com.kelin.mapkit

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.amap.api.maps.TextureMapView
import com.kelin.mapkit.model.GoTrackDetailResp
import com.kelin.mapkit.widget.GraphView
import com.kelin.uikit.formatToReal
import com.kelin.uikit.tools.DeviceUtil

import kotlin.math.abs

class GoTrackDetailDelegate : BaseTrackDelegate<GoTrackDetailDelegate.Callback, GoTrackDetailResp>() {

  override val rootLayoutId: Int = R.layout.fragment_go_track_detail

  override val mapView: TextureMapView
    get() = containerView.findViewById<TextureMapView>(R.id.mvMap)
  override val navigationBackView: View
    get() = containerView.findViewById<AppCompatImageView>(R.id.ivNavigationBack)

  /**
   * Lazy because the context is needed to read the screen height.
   */
  override val mapMoveSpace: Float by lazy {
    DeviceUtil.getScreenHeightF(context, 0.35)
  }

  override fun setInitialData(data: GoTrackDetailResp) {
    setTrack(data.startLocation, data.endLocation, data.trackLine)
    containerView.findViewById<GraphView>(R.id.gvSpeedGraph).run {
      setData(data.trackLine.map {
        it.speed
      }.let {
        filterSpeeds(5f, filterMedianSpeeds(it))
      })
    }
    containerView.findViewById<TextView>(R.id.tvTimeRange).text = data.timeRange
    containerView.findViewById<TextView>(R.id.tvDeparture).text = data.departure
    containerView.findViewById<TextView>(R.id.tvDestination).text = data.destination
    containerView.findViewById<TextView>(R.id.tvMileage).text = data.distance
    containerView.findViewById<TextView>(R.id.tvDuration).text = data.duration
    containerView.findViewById<TextView>(R.id.tvAverageSpeed).text = data.averageSpeed
    containerView.findViewById<TextView>(R.id.tvMaxSpeed).text = data.maxSpeed.formatToReal(decimals = 1)
  }

  /**
   * 保留首尾以及与前一个值相差超过 condition 的速度，每次放宽 5 递归过滤，直到剩余不足 5 个或不超过 15 个。
   */
  private fun filterSpeeds(condition: Float, srcSpeeds: List<Float>): List<Float> {
    // Each point is compared with its neighbour in the input list, not with the last kept point;
    // the threshold grows by 5 on each pass, so a pass ends with at most 15 points or with only
    // the two endpoints, and a result under 5 falls back to that pass's input.
    return if (srcSpeeds.size <= 15) srcSpeeds else {
      srcSpeeds.filterIndexed { i, speed ->
        i == 0 || i == srcSpeeds.lastIndex || abs(speed - srcSpeeds[i - 1]) > condition
      }.let {
        if (it.size < 5) srcSpeeds else filterSpeeds(condition + 5, it)
      }
    }
  }

  /**
   * 保留首尾以及整数部分变化且升降方向与第二个点相反的速度。
   */
  private fun filterMedianSpeeds(srcSpeeds: List<Float>): List<Float> {
    // The first step sets the direction: true if the second speed is above the first. A later
    // point is kept when its integer part differs from its predecessor's and its direction against
    // that predecessor is the opposite one; lastSpeed moves on at every point, kept or not. For
    // 10, 12, 11.5 the first step rises, and 11.5 is kept because 11 differs from 12 and it falls.
    // The second point itself is never added.
    return if (srcSpeeds.size <= 15) srcSpeeds else {
      mutableListOf<Float>().apply {
        var lastSpeed = srcSpeeds.first()
        var firstAfterStartTag = false
        add(lastSpeed)
        srcSpeeds.forEachIndexed { index, float ->
          if (index == 0) return@forEachIndexed
          if (index == 1) firstAfterStartTag = float > lastSpeed
          else if (index == srcSpeeds.lastIndex || (float.toInt() != lastSpeed.toInt() && firstAfterStartTag != float > lastSpeed))
            add(float)
          lastSpeed = float
        }
      }
    }
  }

  /**
   * Adds nothing to the base callback.
   */
  interface Callback : BaseTrackDelegate.BaseTrackDelegateCallback
}
