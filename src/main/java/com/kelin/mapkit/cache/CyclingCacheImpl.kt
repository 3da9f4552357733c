/*
 * Backs the cycling cache with the Room DAO, turning stored entities into CyclingInfoImpl models
 * on read and models back into entities on write.
 */
package com.kelin.mapkit.cache

import com.kelin.mapkit.cache.db.CyclingDao
import com.kelin.mapkit.cache.db.CyclingEntity
import com.kelin.mapkit.cache.db.MapDatabase
import com.kelin.mapkit.model.CyclingInfo
import com.kelin.mapkit.model.CyclingInfoImpl

internal class CyclingCacheImpl: CyclingCache {

    /**
     * Resolved on first use, so MapDatabase.init must have run before any cache method is called,
     * otherwise the database getter throws.
     */
    private val dao: CyclingDao by lazy {
        MapDatabase.trackDao
    }

    override fun get(trackId: Long): CyclingInfo? {
        val res = dao.get(trackId)
        return res?.run {
            CyclingInfoImpl(this.trackId, lastPoint, startAt, distance, maxSpeed)
        }
    }

    override fun clear() {
        dao.clear()
    }

    override fun update(track: CyclingInfo) {
        // Removes any existing row for this id before inserting, because a plain insert of a
        // duplicate primary key would fail.
        val oldData = dao.get(track.trackId)
        if (oldData != null) {
            dao.remove(oldData.trackId)
        }
        dao.insert(CyclingEntity(track.trackId, track.distance, track.startAt, track.maxSpeed, track.lastPoint))
    }

}
