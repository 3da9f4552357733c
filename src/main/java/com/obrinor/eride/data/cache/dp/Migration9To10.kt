/*
 * Moves version 9 to 10 by adding non-null color and outLineImageUrl columns to bikes, both empty
 * for existing rows.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE EBikeEntity ADD color TEXT NOT NULL DEFAULT '';")
        database.execSQL("ALTER TABLE EBikeEntity ADD outLineImageUrl TEXT NOT NULL DEFAULT '';")
    }
}
