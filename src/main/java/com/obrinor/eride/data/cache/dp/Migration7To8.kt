/*
 * Moves version 7 to 8 by dropping CyclingEntity from this database. IF EXISTS keeps the step from
 * failing when the table is absent.
 */
package com.obrinor.eride.data.cache.dp

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS CyclingEntity;")
    }
}
