/*
 * Stands in for the AMap SDK's track service (com.amap.api.track, not served by the registry): it
 * keeps whether the track service and location gathering run and reports each lifecycle step to
 * the listener on the main thread, with the status codes below.
 */
package com.amap.api.track

import android.content.Context
import android.os.Handler
import android.os.Looper

class TrackParam(val serviceId: Long, val terminalId: Long) {
    var trackId = 0L
}

interface OnTrackLifecycleListener {
    fun onBindServiceCallback(status: Int, msg: String?)
    fun onStartGatherCallback(status: Int, msg: String?)
    fun onStartTrackCallback(status: Int, msg: String?)
    fun onStopGatherCallback(status: Int, msg: String?)
    fun onStopTrackCallback(status: Int, msg: String?)
}

class AMapTrackClient(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var bound = false
    private var tracking = false
    private var gathering = false

    /** The stand-in gathers no positions of its own, so the intervals have nothing to pace. */
    fun setInterval(gatherIntervalSeconds: Int, packIntervalSeconds: Int) {}

    fun startTrack(param: TrackParam, listener: OnTrackLifecycleListener) = report {
        if (!bound) {
            bound = true
            listener.onBindServiceCallback(BIND_SERVICE_SUCCESS, "绑定服务成功")
        }
        if (tracking) {
            listener.onStartTrackCallback(START_TRACK_ALREADY_STARTED, "轨迹服务已启动")
        } else {
            tracking = true
            listener.onStartTrackCallback(START_TRACK_SUCCESS, "轨迹服务启动成功")
        }
    }

    fun startGather(listener: OnTrackLifecycleListener) = report {
        when {
            !tracking -> listener.onStartGatherCallback(START_GATHER_TRACK_NOT_STARTED, "轨迹服务未启动")
            gathering -> listener.onStartGatherCallback(START_GATHER_ALREADY_STARTED, "定位采集已开启")
            else -> {
                gathering = true
                listener.onStartGatherCallback(START_GATHER_SUCCESS, "定位采集开启成功")
            }
        }
    }

    fun stopGather(listener: OnTrackLifecycleListener) = report {
        gathering = false
        listener.onStopGatherCallback(STOP_GATHER_SUCCESS, "定位采集停止成功")
    }

    fun stopTrack(param: TrackParam, listener: OnTrackLifecycleListener) = report {
        gathering = false
        tracking = false
        listener.onStopTrackCallback(STOP_TRACK_SUCCESS, "轨迹服务停止成功")
    }

    private fun report(step: () -> Unit) {
        handler.post(step)
    }

    companion object {
        const val BIND_SERVICE_SUCCESS = 2000
        const val START_TRACK_SUCCESS = 2005
        const val START_TRACK_ALREADY_STARTED = 2007
        const val START_GATHER_TRACK_NOT_STARTED = 2008
        const val START_GATHER_ALREADY_STARTED = 2009
        const val START_GATHER_SUCCESS = 2010
        const val STOP_GATHER_SUCCESS = 2013
        const val STOP_TRACK_SUCCESS = 2014
    }
}
