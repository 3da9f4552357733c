/*
 * Route summary passed to startNavigationProjection with length, time, tolls, lights and
 * restrictions.
 */
package com.obrinor.eride.core.carmanager.projector.model

data class ProjectorNaviPath(
    val allLength: Int,
    val allTime: Int,
    val tollCost: Int,
    val trafficLightCount: Int,
    val restrictionsType:Int,
)
