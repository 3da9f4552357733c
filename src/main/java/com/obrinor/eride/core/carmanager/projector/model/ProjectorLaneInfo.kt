/*
 * Holds lane data for showLaneInfo, currently only the lane count.
 */
package com.obrinor.eride.core.carmanager.projector.model

data class ProjectorLaneInfo(
    val laneCount: Int,
)
