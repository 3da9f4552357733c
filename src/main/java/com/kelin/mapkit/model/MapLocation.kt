/*
 * Extends MapPoint coordinates with an address string, staying Serializable through MapPoint.
 */
package com.kelin.mapkit.model

interface MapLocation : MapPoint {
    val address: String
}
