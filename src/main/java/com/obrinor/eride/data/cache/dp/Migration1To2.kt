/*
 * Moves version 1 to 2 by adding a non-null wxNickName column to users, empty for existing rows.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2: Migration(1,2){

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE UserInfoEntity ADD wxNickName TEXT NOT NULL DEFAULT '';")
    }
}
