/*
 * Room access to the cycling table: fetch, insert and delete by track id, plus deleting every row.
 */
package com.kelin.mapkit.cache.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CyclingDao {

    @Query("select * from cycling where :trackId = trackId")
    fun get(trackId: Long): CyclingEntity?

    @Query("delete from cycling")
    fun clear()

    /**
     * Uses Room's default conflict handling, so inserting an existing trackId fails rather than
     * replacing the row.
     */
    @Insert
    fun insert(track: CyclingEntity)

    @Query("delete from cycling where :trackId = trackId")
    fun remove(trackId: Long)

}
