/*
 * Carries one guidance update: icon code, remaining step distance and next road name.
 */
package com.obrinor.eride.core.carmanager.projector.model

data class ProjectorNaviInfo(
    val iconType: Int,
    val curStepRetainDistance: Int,
    val nextRoadName:String,
)
