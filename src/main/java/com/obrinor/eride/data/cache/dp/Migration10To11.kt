/*
 * Moves version 10 to 11 by adding two non-null bike columns: existing rows get battery position
 * 10 and an empty charging image.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE EBikeEntity ADD batteryPosition INTEGER NOT NULL DEFAULT 10;")
        database.execSQL("ALTER TABLE EBikeEntity ADD chargingImage TEXT NOT NULL DEFAULT '';")
    }
}
