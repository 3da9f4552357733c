/*
 * Accumulates a ride's distance and top speed through update, and derives elapsed time and average
 * speed from startAt on each read.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.formatToTime

class CyclingInfoImpl(
    override val trackId: Long,
    override var lastPoint: MapPoint? = null,
    override var startAt: Long = 0,
    private var mDistance: Float = 0f,
    private var mMaxSpeed: Float = 0f
) : CyclingInfo {

    override val distance: Float
        get() = mDistance

    override val maxSpeed: Float
        get() = mMaxSpeed

    override val duration: String
        get() {
            // The first read of duration starts the clock, setting a zero startAt to now.
            return if (startAt == 0L) {
                startAt = System.currentTimeMillis()
                "00:00:00"
            } else {
                formatToTime(System.currentTimeMillis() - startAt)
            }
        }

    override val averageSpeed: Float
        get() {
            if (distance == 0f) {
                return 0f
            }
            // Divides distance by 1000 and elapsed time by milliseconds per hour, so 5000 over
            // 1800000 ms gives 10.
            val avg =
                (distance / 1000) / ((System.currentTimeMillis() - startAt).toFloat() / (1000 * 60 * 60))
            return if (avg.isNaN()) {
                0f
            } else {
                avg
            }
        }

    fun update(distance: Float, point: MapPoint, speed: Float) {
        this.mDistance += distance
        this.lastPoint = point

        // Keeps only the highest speed seen.
        if (mMaxSpeed < speed) {
            mMaxSpeed = speed
        }
    }
}
