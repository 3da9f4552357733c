/*
 * Keeps one Room database for cycling tracks in the companion object, and init must create it
 * before trackDao is read. Reading trackDao earlier throws NullPointerException, and calling init
 * again replaces the held instance. Main-thread queries are allowed, so the cache can be called
 * synchronously from any thread.
 */
package com.kelin.mapkit.cache.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [CyclingEntity::class], version = 1, exportSchema = false)
@TypeConverters(MapPointTypeConverter::class)
abstract class MapDatabase: RoomDatabase() {

    abstract val trackDao: CyclingDao

    companion object {

        /**
         * Stays null until init runs.
         */
        private var realDB: MapDatabase? = null

        private val db: MapDatabase
            get() = realDB ?: throw NullPointerException("You got call the init method before use AppDatabase.")

        val trackDao: CyclingDao
            get() = db.trackDao

        private const val DATABASE_NAME = "sample_map_kit_room_database"

        /**
         * Takes the application context, so the database keeps no shorter-lived context;
         * databaseName lets callers choose a different file.
         */
        fun init(context: Context, databaseName: String = DATABASE_NAME) {
            realDB = Room.databaseBuilder(
                context.applicationContext,
                MapDatabase::class.java,
                databaseName
            ).allowMainThreadQueries().build()
        }

    }

}
