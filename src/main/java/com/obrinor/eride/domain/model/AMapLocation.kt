/*
 * Extends MapLocation with a city name and a city code.
 */
package com.obrinor.eride.domain.model

interface AMapLocation : MapLocation {

    val city: String

    val cityCode: String
}
