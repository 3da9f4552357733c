/*
 * Latitude and longitude pair, marked Serializable so every implementation is too.
 */
package com.obrinor.eride.domain.model

import java.io.Serializable

interface MapPoint : Serializable {
    val latitude: Double
    val longitude: Double
}
