/*
 * Stores and looks up cycling track summaries by track id, and can empty the whole store.
 */
package com.kelin.mapkit.cache

import com.kelin.mapkit.model.CyclingInfo

internal interface CyclingCache {

    fun get(trackId: Long): CyclingInfo?

    fun clear()

    fun update(track: CyclingInfo)

}
