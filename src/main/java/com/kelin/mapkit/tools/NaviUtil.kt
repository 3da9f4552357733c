package com.kelin.mapkit.tools

import com.amap.api.navi.model.NaviLatLng
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos

object NaviUtil {

    /**
     * A distance in metres as navigation shows it: metres below one kilometre, else kilometres with
     * one decimal, e.g. 800 → "800米", 2350 → "2.4公里".
     */
    fun formatKM(meters: Int): String =
        if (meters < 1000) "${meters}米" else String.format(Locale.getDefault(), "%.1f公里", meters / 1000f)

    /**
     * The bearing from [from] to [to] in degrees clockwise from north, as a navigation location's
     * bearing is given.
     */
    fun getRotate(from: NaviLatLng, to: NaviLatLng): Float {
        val north = to.latitude - from.latitude
        val east = (to.longitude - from.longitude) * cos(Math.toRadians(from.latitude))
        return ((Math.toDegrees(atan2(east, north)) + 360) % 360).toFloat()
    }
}
