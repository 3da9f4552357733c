/*
 * Supplies an empty body for every AMapNaviListener callback, so a navigation listener can
 * override only the callbacks it needs. Each method here ignores its arguments and returns
 * nothing. The class holds no state and starts no work, so all behavior comes from subclasses.
 */
package com.obrinor.eride.ui.map.go.map

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo

/**
 * The class is abstract even though it declares no abstract member, so it can be used only through
 * a subclass or an anonymous object. Any callback that subclass does not override stays a silent
 * no-op.
 */
abstract class AMapNaviListenerImpl:AMapNaviListener {
    override fun onInitNaviSuccess() {}

    override fun onEndEmulatorNavi() {}

    override fun onGetNavigationText(s: String?) {}

    override fun onInitNaviFailure() {}

    override fun onGetNavigationText(i: Int, s: String?) {}

    override fun onCalculateRouteFailure(errorInfo: Int) {}

    override fun onArriveDestination() {}

    override fun onLocationChange(location: AMapNaviLocation?) {}

    override fun onStartNavi(type: Int) {}

    override fun onArrivedWayPoint(wayID: Int) {}

    /**
     * Its parameter is declared non-null, unlike most of the others here, and an override must
     * keep that signature.
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {}

    /**
     * Both onCalculateRouteFailure overloads are empty and independent, so a subclass must
     * override each overload it wants to react to.
     */
    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult?) {}

    /**
     * The two onCalculateRouteSuccess overloads are also independent, and overriding one leaves
     * the other silent.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {}

    override fun onCalculateRouteSuccess(routeId: IntArray?) {}

    override fun onReCalculateRouteForTrafficJam() {}

    override fun onTrafficStatusUpdate() {}

    override fun notifyParallelRoad(iStatus: Int) {}

    override fun onGpsSignalWeak(p0: Boolean) {}

    override fun hideCross() {}

    override fun hideLaneInfo() {}

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {}

    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {}

    override fun showModeCross(p0: AMapModelCross?) {}

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {}

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {}

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {}

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {}

    override fun onPlayRing(p0: Int) {}

    override fun hideModeCross() {}

    override fun onReCalculateRouteForYaw() {}

    override fun showCross(p0: AMapNaviCross?) {}

    override fun onGpsOpenStatus(p0: Boolean) {}

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {}

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {}

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {}

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {}

}
