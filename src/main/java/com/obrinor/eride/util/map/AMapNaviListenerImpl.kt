/*
 * Gives every AMapNaviListener callback a body that returns at once and touches no state, so
 * whichever callbacks the navigation SDK invokes have no effect unless a subclass overrides them.
 * There is no shared state and no required call order: each callback stands alone. Several
 * callbacks come in overloaded pairs, and each override fixes whether its parameters may be null,
 * so a subclass must match these signatures exactly.
 */
package com.obrinor.eride.util.map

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
 * AMapNaviListener的空实现抽象类，子类只需覆写需要的回调方法。
 */
abstract class AMapNaviListenerImpl : AMapNaviListener {

    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {
    }

    override fun onStartNavi(type: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onLocationChange(location: AMapNaviLocation?) {
    }

    /**
     * Paired with the single-string overload below; a subclass that overrides only one of the two
     * leaves the other empty.
     */
    override fun onGetNavigationText(type: Int, text: String?) {
    }

    override fun onGetNavigationText(s: String?) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onArriveDestination() {
    }

    /**
     * The route-success report also has an overload taking a non-null AMapCalcRouteResult further
     * down; each must be overridden separately to be handled.
     */
    override fun onCalculateRouteSuccess(ints: IntArray?) {
    }

    /**
     * The failure report exists both as a result object and as a bare error code; overriding one
     * leaves the other doing nothing.
     */
    override fun onCalculateRouteFailure(errorInfo: AMapCalcRouteResult?) {
    }

    override fun onCalculateRouteFailure(errorCode: Int) {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onArrivedWayPoint(wayID: Int) {
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
    }

    /**
     * NaviInfo is declared non-null here, unlike most parameters in this class, so an override
     * must keep it non-null.
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {
    }

    override fun updateCameraInfo(cameraInfos: Array<AMapNaviCameraInfo?>?) {
    }

    override fun onServiceAreaUpdate(amapServiceAreaInfos: Array<AMapServiceAreaInfo?>?) {
    }

    override fun showCross(aMapNaviCross: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(aMapModelCross: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    /**
     * This overload receives lane arrays plus raw byte arrays, while the next takes one non-null
     * lane; both stay empty unless overridden.
     */
    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo?>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {
    }

    override fun showLaneInfo(laneInfo: AMapLaneInfo) {
    }

    override fun hideLaneInfo() {
    }

    override fun notifyParallelRoad(i: Int) {
    }

    /**
     * The capital letter in OnUpdateTrafficFacility is part of the interface name and must be kept
     * for the override to compile.
     */
    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: Array<AMapNaviTrafficFacilityInfo?>?) {
    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {
    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {
    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {
    }

    override fun updateIntervalCameraInfo(aMapNaviCameraInfo: AMapNaviCameraInfo?, aMapNaviCameraInfo1: AMapNaviCameraInfo?, i: Int) {
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
    }

    override fun onPlayRing(i: Int) {
    }

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {
    }

    override fun onGpsSignalWeak(b: Boolean) {
    }
}
