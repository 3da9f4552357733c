/*
 * Moves version 3 to 4 by adding two non-null integer columns, serviceId and terminalId, to users;
 * existing rows read 0 in both.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE UserInfoEntity ADD serviceId INTEGER NOT NULL DEFAULT 0;")
        database.execSQL("ALTER TABLE UserInfoEntity ADD terminalId INTEGER NOT NULL DEFAULT 0;")
    }
}
