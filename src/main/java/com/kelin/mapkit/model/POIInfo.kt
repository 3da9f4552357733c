/*
 * Pairs an address name with a MapLocation, which carries its own address.
 */
package com.kelin.mapkit.model

data class POIInfo(val addressName: String, val location: MapLocation)
