/*
 * Moves version 2 to 3 by adding a non-null imageUrl column to bikes, empty for existing rows.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3: Migration(2,3){

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE EBikeEntity ADD imageUrl TEXT NOT NULL DEFAULT '';")
    }
}
