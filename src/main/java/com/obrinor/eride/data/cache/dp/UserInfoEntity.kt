/*
 * Room entity for the user table, keyed by uid, whose labels list is stored as a single string
 * through UserLabelConverter.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * UserInfo joins this table's uid column to bike rows.
 */
@Entity(tableName = "user")
data class UserInfoEntity(
    @PrimaryKey val uid: Long,
    val realName : String ,
    val nickName: String,
    val wxNickName: String,
    val desc: String,
    val avatar: String,
    val phoneNumber: String,
    val paiPower: Int,
    val serviceId: Long,
    val terminalId: Long,
    val status: Int,
    @TypeConverters(value = [UserLabelConverter::class]) val labels: List<String>)
