/*
 * Moves version 4 to 5 by dropping and recreating the bike table with thirteen columns, so all
 * cached bike rows are discarded.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE EBikeEntity;")
        // Every column except id has a default, so an insert that leaves out a field still meets
        // NOT NULL. id is the primary key.
        database.execSQL("CREATE TABLE EBikeEntity (id INTEGER PRIMARY KEY NOT NULL, imageUrl TEXT NOT NULL DEFAULT '', ownerId integer NOT NULL DEFAULT 0, alias TEXT NOT NULL DEFAULT '', brand TEXT NOT NULL DEFAULT '', version TEXT NOT NULL DEFAULT '', imei TEXT NOT NULL DEFAULT '', vin TEXT NOT NULL DEFAULT '', motorCode TEXT NOT NULL DEFAULT '', controlCode TEXT NOT NULL DEFAULT '', batteryCode TEXT NOT NULL DEFAULT '', isDefault INTEGER NOT NULL DEFAULT 0, boundTime TEXT NOT NULL DEFAULT '');")
    }
}
