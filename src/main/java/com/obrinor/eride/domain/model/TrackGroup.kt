/*
 * Groups track items under one date string and a float mileage.
 */
package com.obrinor.eride.domain.model

interface TrackGroup {
    val date: String
    val mileage: Float
    val trackList: List<TrackItem>
}
