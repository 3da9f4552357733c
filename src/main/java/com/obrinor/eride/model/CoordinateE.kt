package com.obrinor.eride.model

import com.amap.api.maps.model.LatLng
import com.obrinor.eride.domain.model.MapPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * This point (GCJ-02, as the map uses) in BD-09, the coordinates that Baidu map links take.
 */
fun MapPoint.toBD09(): LatLng {
    val x = longitude
    val y = latitude
    val z = sqrt(x * x + y * y) + 0.00002 * sin(y * Math.PI * 3000.0 / 180.0)
    val theta = atan2(y, x) + 0.000003 * cos(x * Math.PI * 3000.0 / 180.0)
    return LatLng(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
}
