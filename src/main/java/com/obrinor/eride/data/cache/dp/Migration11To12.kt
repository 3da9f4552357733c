/*
 * Moves version 11 to 12 by adding a non-null labels column to users, empty for existing rows.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE UserInfoEntity ADD labels TEXT NOT NULL DEFAULT '';")
    }
}
