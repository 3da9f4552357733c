/*
 * Converts network beans into display models. A track detail becomes a response with a formatted
 * time range, kilometre distance, average and maximum speed, and the point line. A track group
 * becomes items with HH:mm times and kilometre mileage. Location strings are split on the comma,
 * and the second part is passed before the first.
 */
package com.kelin.mapkit.api

import com.kelin.mapkit.model.GPSLocationImpl
import com.kelin.mapkit.model.GPSLocationInfoImpl
import com.kelin.mapkit.model.GoTrackDetailResp
import com.kelin.mapkit.model.GoTrackGroup
import com.kelin.mapkit.model.GoTrackItem
import com.kelin.mapkit.model.apidata.GoTrackDetailBean
import com.kelin.mapkit.model.apidata.GoTrackGroupBean
import com.kelin.mapkit.model.formatToTime
import com.kelin.uikit.formatDate
import com.kelin.uikit.formatToReal

internal fun GoTrackDetailBean.mapToGoTrackDetailResp(): GoTrackDetailResp {
    // The maximum speed is found in the same pass that builds the points, with a null speed
    // counted as 0. For speeds 3.5, null and 7 it ends at 7, and it stays 0 when there are no
    // points.
    var mMaxSpeed = 0f
    val locations = points.map {
        val speed = it.speed?: 0f
        if (mMaxSpeed < speed) mMaxSpeed = speed
        // location 格式为 "x,y"，构造参数顺序为先 [1] 后 [0]
        val position = it.location.split(",")
        GPSLocationInfoImpl(it.locatetime, speed, 0,
                position[1].toDouble(), position[0].toDouble())
    }

    // The distance is divided by 1000 and formatted to one decimal, so 2350 becomes 2.35 before
    // formatting. The range start carries the full date, while the end shows only HH:mm.
    return GoTrackDetailResp(
            trackId = trid,
            timeRange = "${startPoint.locatetime.formatDate("yyyy.MM.dd HH:mm")}-${
            endPoint.locatetime.formatDate("HH:mm")}",
            distance = (distance / 1000.0).formatToReal(false, 1),
            duration = time.formatToTime(),
            averageSpeed = avgSpeed.formatToReal(false, 1),
            maxSpeed = mMaxSpeed,
            startLocation = GPSLocationImpl(startPoint.locatetime,
                    startPoint.location.split(",")[1].toDouble(),
                    startPoint.location.split(",")[0].toDouble()),
            endLocation = GPSLocationImpl(endPoint.locatetime,
                    endPoint.location.split(",")[1].toDouble(),
                    endPoint.location.split(",")[0].toDouble()),
            trackLine = locations
    )
}

internal fun GoTrackGroupBean.mapToGoTrackGroup(): GoTrackGroup {
    return GoTrackGroup(date, mileage, trackList.map {
        // Mileage is scaled by 1000 the same way. The !! operator turns a null from formatDate
        // into a NullPointerException.
        GoTrackItem(it.id, it.mapUrl, (it.mileage / 1000.0).formatToReal(false, 1),
                it.timeStart.formatDate("HH:mm")!!, it.timeEnd.formatDate("HH:mm")!!,
                it.duration.formatToTime(), it.speed, null)
    })
}
