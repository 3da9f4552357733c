/*
 * Moves version 8 to 9 by rebuilding the bike table, which discards every cached bike row.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The rebuilt table is the version-7 layout without controllerType. That leaves twenty
        // columns, with iotId the only nullable one, so code reading controllerType must not
        // expect it from version 9 on.
        database.execSQL("DROP TABLE EBikeEntity;")
        database.execSQL("CREATE TABLE EBikeEntity (id INTEGER PRIMARY KEY NOT NULL, imageUrl TEXT NOT NULL DEFAULT '', ownerId integer NOT NULL DEFAULT 0, alias TEXT NOT NULL DEFAULT '', brand TEXT NOT NULL DEFAULT '', version TEXT NOT NULL DEFAULT '', imei TEXT NOT NULL DEFAULT '', vin TEXT NOT NULL DEFAULT '', motorCode TEXT NOT NULL DEFAULT '', controlCode TEXT NOT NULL DEFAULT '', batteryCode TEXT NOT NULL DEFAULT '', isDefault INTEGER NOT NULL DEFAULT 0, boundTime TEXT NOT NULL DEFAULT '',iotId TEXT DEFAULT NULL,hasRealNamed INTEGER NOT NULL DEFAULT 0,ownerType INTEGER NOT NULL DEFAULT 0,carFunctionOptions TEXT NOT NULL DEFAULT '',smartServiceExpirationAt INTEGER NOT NULL DEFAULT 0,smartServiceFinalAt INTEGER NOT NULL DEFAULT 0, carMenuList TEXT NOT NULL DEFAULT '');")
    }
}
