/*
 * Latitude and longitude contract; extending Serializable lets implementations pass through Java
 * serialization.
 */
package com.kelin.mapkit.model

import java.io.Serializable

interface MapPoint : Serializable {
    val latitude: Double
    val longitude: Double
}
