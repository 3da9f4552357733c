/*
 * Map query pairing the map's centre point with the wanted cabinet type.
 */
package com.obrinor.eride.domain.argument

import com.obrinor.eride.domain.model.CabinetType
import com.obrinor.eride.domain.model.MapPoint

data class MapBatteryDataReq(
    val mapCenter: MapPoint,
    val type: CabinetType,
)
