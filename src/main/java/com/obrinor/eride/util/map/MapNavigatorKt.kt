/*
 * Holds private extension functions that copy selected fields of AMap navigation models into the
 * projector model types.
 */
package com.obrinor.eride.util.map

import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorLaneInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorNaviInfo
import com.obrinor.eride.core.carmanager.projector.model.ProjectorNaviPath

/**
 * When the path has no restrictionInfo, -1 is passed as the title type.
 */
private fun AMapNaviPath.toProjector() = ProjectorNaviPath(
    this.allLength,
    this.allTime,
    this.tollCost,
    this.trafficLightCount,
    this.restrictionInfo?.titleType ?: -1
)

/**
 * Keeps only the icon type, the remaining distance of the current step and the next road name.
 */
private fun NaviInfo.toProjector() =
    ProjectorNaviInfo(this.iconType,this.curStepRetainDistance,this.nextRoadName)

/**
 * Only the lane count is carried over.
 */
private fun AMapLaneInfo.toProjector() =
    ProjectorLaneInfo(this.laneCount)
