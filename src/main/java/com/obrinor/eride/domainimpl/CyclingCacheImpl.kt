/*
 * Stores the cycling record through the Room track DAO, converting between domain and entity types
 * with the mappers in CyclingCacheImplKt.
 */
package com.obrinor.eride.domainimpl

import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.domain.cache.CyclingCache
import com.obrinor.eride.domain.model.CyclingInfo

class CyclingCacheImpl : CyclingCache {
    /**
     * Lazy, so AppDatabase is first touched on the first cache call, not on construction.
     */
    private val dao by lazy { AppDatabase.trackDao }

    override fun get(trackId: Long): CyclingInfo? {
        return dao.get(trackId)?.mapToCyclingInfo()
    }

    override fun clear() {
        dao.clear()
    }

    override fun update(track: CyclingInfo) {
        // A stored row with this trackId makes update call dao.clear() before the insert.
        if (dao.get(track.trackId) != null) dao.clear()
        dao.insert(track.mapToCyclingEntity())
    }
}
