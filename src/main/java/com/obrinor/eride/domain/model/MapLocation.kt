/*
 * Adds an address string to a map point's latitude and longitude.
 */
package com.obrinor.eride.domain.model

interface MapLocation : MapPoint {
    val address: String
}
