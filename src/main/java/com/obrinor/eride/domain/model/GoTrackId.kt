/*
 * Holds a track id and a started flag; a trackId of -1 means failure, which isSuccess checks.
 */
package com.obrinor.eride.domain.model

data class GoTrackId(val trackId: Long, val isStarted: Boolean) {
    val isSuccess: Boolean get() = trackId != -1L
}
