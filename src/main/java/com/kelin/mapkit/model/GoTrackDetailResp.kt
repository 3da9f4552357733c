/*
 * Holds one track's summary strings, max speed, start and end locations and line points as a data
 * class.
 */
package com.kelin.mapkit.model

data class GoTrackDetailResp(val trackId: String,
                             val timeRange: String,
                             val distance: String,
                             val duration: String,
                             val averageSpeed: String,
                             val maxSpeed: Float,
                             val startLocation: GPSLocation,
                             val endLocation: GPSLocation,
                             val trackLine: List<GPSLocationInfo>,
                             var departure: String? = null,
                             var destination: String? = null)
