/*
 * Groups TrackItem entries under a date with a Float mileage total.
 */
package com.kelin.mapkit.model

interface TrackGroup {
    val date: String
    val mileage: Float
    val trackList: List<TrackItem>
}
