/*
 * Drives AMap trajectory reporting through one lazily created shared instance, where each step
 * starts from the previous step's callback. init stores the service and terminal ids. startTrack
 * sets the track id and starts the report service, and that service's success callback starts
 * location gathering. stopTrack saves a listener and stops gathering; the gathering-stopped
 * callback stops the service, and the service-stopped callback hands the track id to the listener
 * and resets it to 0.
 */
package com.kelin.mapkit.tools

import com.amap.api.track.AMapTrackClient
import com.amap.api.track.OnTrackLifecycleListener
import com.amap.api.track.TrackParam
import com.kelin.logger.Log
import com.kelin.logger.Logger
import com.kelin.mapkit.MapKit
import kotlin.LazyThreadSafetyMode

class TrackManager private constructor() : OnTrackLifecycleListener {

    private var stopTrackListener: ((Long) -> Unit)? = null
    private lateinit var trackParam: TrackParam
    private val trackClient by lazy {
        AMapTrackClient(MapKit.context).apply {
            setInterval(3, 15)
        }
    }


    /**
     * Must run before getTrackId, startTrack or stopTrack, because trackParam is lateinit and
     * reading it earlier throws.
     */
    internal fun init(serviceId: Long, terminalId: Long): TrackManager {
        trackParam = TrackParam(serviceId, terminalId)
        return this
    }

    fun getTrackId(): Long = trackParam.trackId


    fun startTrack(trackId: Long) {
        trackParam.trackId = trackId
        trackClient.startTrack(trackParam, this)
    }

    fun stopTrack(l: (Long) -> Unit) {
        stopTrackListener = l
        trackClient.stopGather(this)
    }


    //轨迹上报服务启动回调
    override fun onStartTrackCallback(status: Int, msg: String?) {
        // Only these three statuses go on to start gathering; any other status is just logged.
        if (status == 2005 || status == 2006
            || status == 2007
        ) {
            trackClient.startGather(this)
        } else {
            // 查看错误码说明，并根据该信息排查具体错误原因
            val log: Log? = Logger.system(javaClass.simpleName)
            log?.i("轨迹上报服务服务启动异常，${msg}")
        }
    }

    override fun onBindServiceCallback(status: Int, msg: String?) {
    }


    //定位采集启动回调
    override fun onStartGatherCallback(status: Int, msg: String?) {
        if (status == 2010 || status == 2009) {
            val log: Log? = Logger.system(javaClass.simpleName)
            log?.i("定位采集开启成功！")
        } else {
            val log: Log? = Logger.system(javaClass.simpleName)
            log?.i("定位采集启动异常，${msg}")
        }
    }

    //定位采集停止回调
    override fun onStopGatherCallback(status: Int, msg: String?) {
        val log: Log? = Logger.system(javaClass.simpleName)
        log?.i("定位采集已停止:${msg}")
        // Stopping the service here makes it follow the end of gathering.
        trackClient.stopTrack(trackParam, this@TrackManager)
    }

    //轨迹上报服务停止回调
    override fun onStopTrackCallback(status: Int, msg: String?) {
        val log: Log? = Logger.system(javaClass.simpleName)
        log?.i("轨迹上报已停止:${msg}")
        stopTrackListener?.invoke(trackParam.trackId)
        // Reset only after the listener has read the id, so getTrackId returns 0 until the next
        // startTrack.
        trackParam.trackId = 0
    }

    fun onDestroy() {
        stopTrackListener = null
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TrackManager()
        }
    }

}
