/*
 * Pairs an address name string with a location carrying coordinates and address.
 */
package com.obrinor.eride.domain.model

data class POIInfo(
    val addressName: String,
    val location: MapLocation
)
