/*
 * One sampled track point with its location string, locate time and a speed that may be null.
 */
package com.kelin.mapkit.model.apidata

data class MapPointBean (
    val locatetime: Long,
    val location: String,
    val speed: Float?
)
