/*
 * Moves version 6 to 7 by rebuilding the bike table, which discards all of its rows.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The new table keeps the version-6 columns except supportBluetoothKey. It adds
        // carFunctionOptions, smartServiceExpirationAt, smartServiceFinalAt and carMenuList.
        database.execSQL("DROP TABLE EBikeEntity;")
        // Only controllerType and iotId may hold NULL. Every other column is non-null and defaults
        // to an empty string or 0.
        database.execSQL("CREATE TABLE EBikeEntity (id INTEGER PRIMARY KEY NOT NULL, imageUrl TEXT NOT NULL DEFAULT '', ownerId integer NOT NULL DEFAULT 0, alias TEXT NOT NULL DEFAULT '', brand TEXT NOT NULL DEFAULT '', version TEXT NOT NULL DEFAULT '', imei TEXT NOT NULL DEFAULT '', vin TEXT NOT NULL DEFAULT '', motorCode TEXT NOT NULL DEFAULT '', controlCode TEXT NOT NULL DEFAULT '', batteryCode TEXT NOT NULL DEFAULT '', isDefault INTEGER NOT NULL DEFAULT 0, boundTime TEXT NOT NULL DEFAULT '',controllerType TEXT DEFAULT NULL,iotId TEXT DEFAULT NULL,hasRealNamed INTEGER NOT NULL DEFAULT 0,ownerType INTEGER NOT NULL DEFAULT 0,carFunctionOptions TEXT NOT NULL DEFAULT '',smartServiceExpirationAt INTEGER NOT NULL DEFAULT 0,smartServiceFinalAt INTEGER NOT NULL DEFAULT 0, carMenuList TEXT NOT NULL DEFAULT '');")
    }
}
