/*
 * Moves version 5 to 6 by adding a status column to users, with existing rows set to 1, and five
 * columns to bikes.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE UserInfoEntity ADD status INTEGER NOT NULL DEFAULT 1;")
        // controllerType and iotId are nullable with a NULL default, so old rows read null in
        // both. The other three bike columns are non-null and read 0.
        database.execSQL("ALTER TABLE EBikeEntity ADD controllerType TEXT DEFAULT NULL;")
        database.execSQL("ALTER TABLE EBikeEntity ADD iotId TEXT DEFAULT NULL;")
        database.execSQL("ALTER TABLE EBikeEntity ADD hasRealNamed INTEGER NOT NULL DEFAULT 0;")
        database.execSQL("ALTER TABLE EBikeEntity ADD ownerType INTEGER NOT NULL DEFAULT 0;")
        database.execSQL("ALTER TABLE EBikeEntity ADD supportBluetoothKey INTEGER NOT NULL DEFAULT 0;")
    }
}
