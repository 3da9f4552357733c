/*
 * Profile page counters, optional points info and a mutable isSignEnable flag.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull

data class MeStatisticsData(
    val published: Int,
    val collected: Int,
    val followed: Int,
    val fans: Int,
    val points: PointsInfo?,
    var isSignEnable: Boolean = false,
) {

    /**
     * Null-safe read of points, then normalised by toNoNull.
     */
    val pointsNumber get() = points?.pointsNumber.toNoNull()

    companion object {
        // All counts zero, no points, isSignEnable false.
        fun emptyInstance() = MeStatisticsData(
            published = 0,
            collected = 0,
            followed = 0,
            fans = 0,
            points = null,
        )
    }
}
