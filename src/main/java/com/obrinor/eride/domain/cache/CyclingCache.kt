/*
 * Contract for keeping ride summaries, looked up by their track id.
 */
package com.obrinor.eride.domain.cache

import com.obrinor.eride.domain.model.CyclingInfo

interface CyclingCache {

    fun update(track: CyclingInfo)

    fun get(trackId: Long): CyclingInfo?

    fun clear()
}
