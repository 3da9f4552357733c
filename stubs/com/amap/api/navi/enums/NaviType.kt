/*
 * Stands in for the AMap SDK (com.amap.api.navi.enums.NaviType): guidance that follows the rider,
 * or an emulated ride along the route.
 */
package com.amap.api.navi.enums

object NaviType {
    const val GPS = 1
    const val EMULATOR = 2
}
