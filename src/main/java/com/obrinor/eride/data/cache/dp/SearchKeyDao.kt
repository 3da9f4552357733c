/*
 * Room DAO for saved search keywords, each scoped by an integer type, which reads and bulk clears
 * filter on.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchKeyDao {
    /**
     * A row with an existing keyId is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(keywords: SearchKeyEntity)

    @Query("SELECT * FROM t_search_key WHERE type = :type ORDER BY keyId DESC")
    fun getAll(type: Int): List<SearchKeyEntity>

    @Query("DELETE FROM t_search_key WHERE type = :type")
    fun clear(type: Int)

    /**
     * Deletes by keyId regardless of type.
     */
    @Query("DELETE FROM t_search_key WHERE keyId = :id")
    fun remove(id: Long)

}
