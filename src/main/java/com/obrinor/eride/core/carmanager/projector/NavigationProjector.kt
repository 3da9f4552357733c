/*
 * Declares what a navigation projector must do. A session starts with a route summary and a
 * destination, then receives guidance and lane updates, and ends with a flag saying whether the
 * destination was reached.
 */
package com.obrinor.eride.core.carmanager.projector

import com.obrinor.eride.core.carmanager.projector.model.ProjectorLaneInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorNaviInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorNaviPath

/**
 * isDestroyed returns true once this projector is no longer valid, so check it before pushing more
 * updates.
 */
interface NavigationProjector {

    /**
     * 开始导航投屏
     */
    fun startNavigationProjection(path: ProjectorNaviPath, destination: String)

    /**
     * 导航信息更新
     */
    fun updateNavigationInfo(naviInfo: ProjectorNaviInfo)

    /**
     * 显示车道信息
     * @param laneInfo 车道信息
     */
    fun showLaneInfo(laneInfo: ProjectorLaneInfo)

    /**
     * 结束导航投屏
     */
    fun stopNavigationProjection(arrived: Boolean)

    /**
     * 检查当前投屏器是否已经销毁。
     * @return 如果对象失效，则返回true。
     */
    fun isDestroyed(): Boolean

}
