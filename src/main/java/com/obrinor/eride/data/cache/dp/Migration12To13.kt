/*
 * Moves version 12 to 13 by dropping and recreating the bike table, so every cached bike row is
 * lost. It then adds four more columns.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The drop must come first, since the CREATE that follows has no IF NOT EXISTS and would
        // fail on the existing table. The drop also removes batteryPosition, so the table ends up
        // with batteryPositionCode in its place.
        database.execSQL("DROP TABLE EBikeEntity;")
        database.execSQL("CREATE TABLE EBikeEntity (id INTEGER PRIMARY KEY NOT NULL, imageUrl TEXT NOT NULL DEFAULT '', ownerId integer NOT NULL DEFAULT 0, alias TEXT NOT NULL DEFAULT '', brand TEXT NOT NULL DEFAULT '', version TEXT NOT NULL DEFAULT '', imei TEXT NOT NULL DEFAULT '', vin TEXT NOT NULL DEFAULT '', motorCode TEXT NOT NULL DEFAULT '', controlCode TEXT NOT NULL DEFAULT '', batteryCode TEXT NOT NULL DEFAULT '', isDefault INTEGER NOT NULL DEFAULT 0, boundTime TEXT NOT NULL DEFAULT '',iotId TEXT DEFAULT NULL,hasRealNamed INTEGER NOT NULL DEFAULT 0,ownerType INTEGER NOT NULL DEFAULT 0,carFunctionOptions TEXT NOT NULL DEFAULT '',smartServiceExpirationAt INTEGER NOT NULL DEFAULT 0,smartServiceFinalAt INTEGER NOT NULL DEFAULT 0, carMenuList TEXT NOT NULL DEFAULT '');")
        // Adding these after the CREATE gives the same columns as declaring them inside it.
        // Because the table was just emptied, their defaults fill no existing rows.
        database.execSQL("ALTER TABLE EBikeEntity ADD color TEXT NOT NULL DEFAULT '';")
        database.execSQL("ALTER TABLE EBikeEntity ADD outLineImageUrl TEXT NOT NULL DEFAULT '';")
        // The default of 10 matches the default batteryPosition had from the 10→11 step.
        database.execSQL("ALTER TABLE EBikeEntity ADD batteryPositionCode INTEGER NOT NULL DEFAULT 10;")
        database.execSQL("ALTER TABLE EBikeEntity ADD chargingImage TEXT NOT NULL DEFAULT '';")
    }
}
