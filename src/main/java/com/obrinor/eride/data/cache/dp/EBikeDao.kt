/*
 * Room DAO for the ebike table, with lookups by id, IMEI or default flag, replace-on-conflict
 * inserts, single-field updates and deletes. The default car is only the isDefault column, and
 * setDefault does not clear the flag on other rows. To switch the default, call setAllToNotDefault
 * first, then setDefault. getDefCar returns LiveData, which Room re-emits when the table changes.
 */
package com.obrinor.eride.data.cache.dp

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EBikeDao {

    /**
     * LIMIT 1 yields a single row even when several are flagged default, and null when none is.
     */
    @Query("SELECT * FROM ebike WHERE isDefault=:isDefault limit 1")
    fun getDefCar(isDefault: Boolean = true): LiveData<EBikeEntity?>?

    @Query("SELECT * FROM ebike WHERE id=:id")
    fun get(id: Long): EBikeEntity?

    @Query("SELECT * FROM ebike WHERE imei=:imei limit 1")
    fun findCarByImei(imei: String): EBikeEntity?

    @Query("SELECT * FROM ebike WHERE id=:id limit 1")
    fun findCarById(id: Long): EBikeEntity?

    @Query("SELECT * FROM ebike ")
    fun get(): List<EBikeEntity>

    /**
     * REPLACE overwrites a row that conflicts on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cars: EBikeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cars: List<EBikeEntity>)

    @Query("UPDATE ebike SET alias=:alias WHERE id=:carId")
    fun updateAlias(carId: Long, alias: String)

    /**
     * Updates every car that shares the given IoT card number.
     */
    @Query("UPDATE ebike SET  hasRealNamed=:hasRealNamed WHERE iotCardNo=:iotId")
    fun updateIotCardRealNameStatus(hasRealNamed: Boolean, iotId: String)

    @Query("UPDATE ebike SET expireDate=:expireTime WHERE imei=:imei")
    fun updateExpireDate(imei: String, expireTime: Long, lostTime: Long)

    @Query("DELETE FROM ebike where id=:id")
    fun remove(id: Long)

    @Query("delete from ebike")
    fun clear()

    /**
     * 设置默认车
     * @param id  车子
     * @param isDefault
     */
    @Query("UPDATE ebike SET isDefault=:isDefault WHERE id=:id")
    fun setDefault(id:Long,isDefault: Boolean = true)

    /**
     * 所有车子 是否默认状态更新
     * @param isDefault isDefault
     */
    @Query("UPDATE ebike SET isDefault=:isDefault")
    fun setAllToNotDefault(isDefault:Boolean = false)


}
