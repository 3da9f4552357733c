/*
 * Holds one ride's running totals: update adds distance, moves the last point and raises the peak
 * speed. duration and averageSpeed are recomputed from the wall clock on every read. Reading
 * duration while startAt is zero sets startAt, so that getter also starts the timer.
 */
package com.kelin.mapkit.model

class CyclingInfoImpl internal constructor(
    override val trackId: Long,
    override var lastPoint: MapPoint? = null,
    override var startAt: Long = 0L,
    private var mDistance: Float = 0.0f,
    private var mMaxSpeed: Float = 0.0f
): CyclingInfo {

    override val distance: Float
        get() {
            return mDistance
        }

    override val duration: String
        get() {
            // A zero startAt means timing has not begun, so this first read records the current
            // time and reports no elapsed time.
            return if (startAt == 0L) {
                startAt = System.currentTimeMillis()
                "00:00:00"
            } else {
                val timeGaps = System.currentTimeMillis() - startAt
                timeGaps.formatToTime()
            }
        }

    override val averageSpeed: Float
        get() {
            return if (distance == 0f)
                0f
            else {
                // Distance divided by 1000 over elapsed milliseconds divided by 3600000; for
                // example 3000 over 1800000 ms gives 3 / 0.5 = 6.
                val averageSpeed = (distance / 1000) / ((System.currentTimeMillis() - startAt) / 3600000f)
                if (averageSpeed.isNaN()) {
                    0f
                } else {
                    // If the average comes out above the recorded maximum, half of the maximum is
                    // reported instead.
                    if (maxSpeed < averageSpeed) maxSpeed / 2 else averageSpeed
                }
            }
        }

    override val maxSpeed: Float
        get() {
            return mMaxSpeed
        }

    /**
     * Adds distance to the running total and keeps the highest speed seen; startAt is left
     * unchanged.
     */
    fun update(distance: Float, point: MapPoint, speed: Float) {
        mDistance += distance
        lastPoint = point
        if (mMaxSpeed < speed) {
            mMaxSpeed = speed
        }
    }

}
