/*
 * Runs one location track session through a single AMapTrackClient shared by the process. Starting
 * takes two callbacks: startTrack opens the track service, and onStartTrackCallback then starts
 * gathering. Stopping chains the other way: stopTrack stops gathering, onStopGatherCallback stops
 * the service, and onStopTrackCallback hands the track id to the saved listener and resets it to
 * 0.
 */
package com.obrinor.eride.ui.map.go.map.tools

import com.amap.api.track.AMapTrackClient
import com.amap.api.track.OnTrackLifecycleListener
import com.amap.api.track.TrackParam
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.LogHelper

class TrackManager private constructor() : OnTrackLifecycleListener {


    companion object {

        /**
         * The manager is created once, on first access, and the synchronized lazy keeps concurrent
         * first calls from building two managers.
         */
        val instance: TrackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackManager() }

    }

    private val trackClient: AMapTrackClient by lazy {
        AMapTrackClient(AppModule.context).apply {
            //设置定位采集和上报的间隔
            setInterval(3, 15)
        }
    }
    /**
     * Read from the user's ids on first use only; a later change of user does not reach this
     * param.
     */
    private val trackParam: TrackParam by lazy { UserManager.instance.user.run { TrackParam(serviceId, terminalId) } }

    val trackId: Long
        get() = trackParam.trackId

    /**
     * Passing null keeps the current trackId, which is 0 after a completed stop.
     */
    fun startTrack(trackId: Long? = null) {
        trackId?.also { trackParam.trackId = it }
        trackClient.startTrack(trackParam, this)
    }

    /**
     * Only one listener is held, so a second stopTrack before the first finishes replaces it.
     */
    private var stopTrackListener: ((Long) -> Unit)? = null

    fun stopTrack(l: (id: Long) -> Unit) {
        stopTrackListener = l
        trackClient.stopGather(this)
    }


    override fun onStartGatherCallback(status: Int, msg: String?) {
        when (status) {
            2010, 2009 -> // 2010、2009 均视为采集已开启。
                LogHelper.kelin.d("TrackHelper", "定位采集开启成功！")
            else -> LogHelper.kelin.e("TrackHelper", "定位采集启动异常，$msg")
        }
    }

    /**
     * Any other status is only logged, so gathering never starts for that call.
     */
    override fun onStartTrackCallback(status: Int, msg: String?) {
        when (status) {
            2005, 2006, 2007 -> // 轨迹服务已启动，开始定位采集。
                trackClient.startGather(this)
            else -> LogHelper.kelin.e("TrackHelper", "轨迹上报服务服务启动异常，$msg")
        }
    }

    override fun onBindServiceCallback(status: Int, msg: String?) {

    }

    override fun onStopGatherCallback(status: Int, msg: String?) {
        LogHelper.kelin.d("TrackHelper", "定位采集已停止:$msg")
        trackClient.stopTrack(trackParam, this)
    }


    override fun onStopTrackCallback(status: Int, msg: String?) {
        LogHelper.kelin.d("TrackHelper", "轨迹上报已停止:$msg")
        stopTrackListener?.invoke(trackParam.trackId)
        trackParam.trackId = 0
    }


    /**
     * Drops the listener so a stop still in flight finishes without calling it. The client itself
     * is not stopped here.
     */
    fun onDestory() {
        stopTrackListener = null
    }

}
