/*
 * Shows a go-trip detail with its route, a speed graph and summary text. setInitialData draws the
 * route from the response's start and end locations, then passes the per-point speeds through
 * filterMedianSpeeds and then filterSpeeds, so the GraphView gets fewer points. Both filters
 * return lists of 15 or fewer speeds unchanged, and both keep the first and last value.
 */
package com.obrinor.eride.ui.map.go

import android.view.View
import android.widget.TextView
import com.amap.api.maps.TextureMapView
import com.obrinor.eride.R
import com.obrinor.eride.domain.formatToReal
import com.obrinor.eride.domain.model.GoTrackDetailResp
import com.obrinor.eride.ui.map.BaseTrackDelegate
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.widget.GraphView
import kotlin.math.abs

/**
 * 行程轨迹详情界面
 */
class GoTrackDetailDelegate : BaseTrackDelegate<GoTrackDetailDelegate.Callback, GoTrackDetailResp>() {
    override fun getMapView() = containerView.findViewById<TextureMapView>(R.id.mvMap)
    override fun getNavigationBackView() = containerView.findViewById<View>(R.id.ivNavigationBack)
    override val rootLayoutId get() = R.layout.fragment_go_track_detail
    override fun getMapMoveSpace() = DeviceUtil.getScreenHeightF(context, 0.35)

    override fun setInitialData(data: GoTrackDetailResp) {
        setTrack(data.startLocation, data.endLocation, data.trackLine)
        val speeds = data.trackLine.map { it.speed }
        val filterSpeeds = filterMedianSpeeds(speeds)
        containerView.findViewById<GraphView>(R.id.gvSpeedGraph)
                .setData(filterSpeeds(5f, filterSpeeds))
        containerView.findViewById<TextView>(R.id.tvTimeRange).text = data.timeRange
        containerView.findViewById<TextView>(R.id.tvDeparture).text = data.departure
        containerView.findViewById<TextView>(R.id.tvDestination).text = data.destination
        containerView.findViewById<TextView>(R.id.tvMileage).text = data.distance
        containerView.findViewById<TextView>(R.id.tvDuration).text = data.duration
        containerView.findViewById<TextView>(R.id.tvAverageSpeed).text = data.averageSpeed
        // Only maxSpeed is formatted here, to one decimal place; the other fields are shown as the
        // strings they arrive as.
        containerView.findViewById<TextView>(R.id.tvMaxSpeed).text = data.maxSpeed.formatToReal(scale = 1)
    }

    /**
     * 过滤掉列表中部分值,以实现:平滑下滑,平滑上升
     */
    private fun filterSpeeds(condition: Float, srcSpeeds: List<Float>): List<Float> {
        // Recursion ends here once a round has cut the list to 15 or fewer.
        return if (srcSpeeds.size <= 15) {
            srcSpeeds
        } else {
            val speeds = ArrayList<Float>()
            srcSpeeds.forEachIndexed { i, up ->
                if (i == 0 || i == srcSpeeds.lastIndex || abs(up - srcSpeeds[i - 1]) > condition) {
                    speeds.add(up)
                }
            }
            if (speeds.size >= 5) {
                // Each round raises the threshold by 5, e.g. 40 speeds cut to 22 at 5 are cut
                // again at 10, and 12 left at that point are returned by the next call.
                filterSpeeds(condition + 5, speeds)
            } else {
                // If a round would leave fewer than 5 points, that round's input is kept instead,
                // so the graph keeps a usable shape.
                srcSpeeds
            }
        }
    }

    /**
     * 过滤掉列表中部分值,以实现:平滑下滑,平滑上升
     */
    private fun filterMedianSpeeds(srcSpeeds: List<Float>): List<Float> {
        return if (srcSpeeds.size <= 15) {
            srcSpeeds
        } else {
            val speeds = ArrayList<Float>()
            var last = srcSpeeds.first()
            speeds += last
            // 以前两个值的走向为基准
            var rising = false
            for (i in 1 until srcSpeeds.size) {
                val up = srcSpeeds[i]
                if (i == 1) {
                    // Index 1 is never kept; it only fixes the starting direction.
                    rising = up > last
                } else if (i == srcSpeeds.lastIndex || up.toInt() != last.toInt() && (up > last) != rising) {
                    speeds += up
                    rising = up > last
                }
                // last moves on every step, so direction is measured against the previous input
                // value, not the last kept one.
                last = up
            }
            speeds
        }
    }

    interface Callback : BaseTrackDelegateCallback
}
