/*
 * Extends MapLocation with a destination text for navigation targets.
 */
package com.obrinor.eride.domain.model

interface NaviDestination : MapLocation {
    val destination: String
}
