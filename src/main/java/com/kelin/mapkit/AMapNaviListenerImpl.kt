/*
 * Gives every AMapNaviListener callback an empty body, so a subclass overrides only the events it
 * handles and inherits a no-op for the rest. No method holds state or calls another, so the order
 * in which callbacks arrive has no effect here.
 */
package com.kelin.mapkit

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
 * 自定义一个抽象方法都加上默认实现的 AMapNaviListener
 *
 * 其余方法都可以重写，此处进行统一的默认实现，以免实现 AMapNaviListener 接口时每个方法都要实现，很繁琐。
 */
abstract class AMapNaviListenerImpl : AMapNaviListener {

    /**
     * Like every method below, this does nothing, so an override loses no behaviour by skipping
     * the super call.
     */
    override fun onInitNaviSuccess() {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onLocationChange(location: AMapNaviLocation?) {

    }

    /**
     * Two overloads share this name, and overriding one leaves the other empty, so a subclass that
     * wants every navigation text must override both.
     */
    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onGetNavigationText(p0: String?) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onArriveDestination() {

    }

    /**
     * The result is declared non-null here, unlike the nullable one in onCalculateRouteFailure, so
     * an override receives it as a non-null type.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {

    }

    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun updateCameraInfo(p0: Array<AMapNaviCameraInfo>?) {

    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {

    }

    override fun onServiceAreaUpdate(p0: Array<AMapServiceAreaInfo>?) {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun hideCross() {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun hideModeCross() {

    }

    /**
     * This array-based overload and the single AMapLaneInfo overload below are separate no-ops, so
     * handling lanes in one does not cover the other.
     */
    override fun showLaneInfo(p0: Array<AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    override fun hideLaneInfo() {

    }

    /**
     * This overload takes an Int, while the one above takes an AMapCalcRouteResult, and both stay
     * empty unless each is overridden.
     */
    override fun onCalculateRouteFailure(p0: Int) {

    }

    override fun onInitNaviFailure() {

    }

    override fun onStartNavi(p0: Int) {

    }

    /**
     * naviInfo is non-null, like the route result in onCalculateRouteSuccess, so overrides may
     * read it directly.
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {

    }

    override fun notifyParallelRoad(p0: Int) {

    }

    /**
     * The single-object and array overloads of this capitalised name are distinct, and both need
     * overriding to see every update.
     */
    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(p0: Array<AMapNaviTrafficFacilityInfo>?) {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun onPlayRing(p0: Int) {

    }

    /**
     * This IntArray overload is separate from the AMapCalcRouteResult one, so a subclass handling
     * route success through one still gets a no-op from the other.
     */
    override fun onCalculateRouteSuccess(p0: IntArray?) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

}
