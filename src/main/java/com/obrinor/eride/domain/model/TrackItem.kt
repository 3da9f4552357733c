/*
 * Read-only view of a recorded ride that history data records implement.
 */
package com.obrinor.eride.domain.model

interface TrackItem {
    val id: String //轨迹id
    val mapUrl: String
    val mileage: String
    val timeStart: String
    val timeEnd: String
    val duration: String
    val speed: String
    val powerConsumption: String?
}
