/*
 * Track summary contract whose values are all strings; only powerConsumption may be null.
 */
package com.kelin.mapkit.model

interface TrackItem {
    val id: String
    val mapUrl: String
    val mileage: String
    val timeStart: String
    val timeEnd: String
    val duration: String
    val speed: String
    val powerConsumption: String?
}
