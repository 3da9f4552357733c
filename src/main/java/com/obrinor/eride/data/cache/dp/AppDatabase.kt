/*
 * Builds and holds one Room database over the user, bike and search-key tables, and serves its
 * three DAOs from companion getters, so callers never need an instance. init must run first. It
 * builds the database with every schema step from 1 to 13 and stores it in db, which each getter
 * reads. Any getter read before init throws. The track DAO comes from the map kit's own database,
 * not from this one.
 */
package com.obrinor.eride.data.cache.dp

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/**
 * The version here must equal the end version of the last migration, 13. With exportSchema on,
 * Room writes each version's schema out at build time.
 */
@Database(entities = [
    UserInfoEntity::class,
    EBikeEntity::class,
    SearchKeyEntity::class
], version = 13, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {

    abstract val userDao: UserDao

    abstract val eBikeDao: EBikeDao

    abstract val searchKeyDao: SearchKeyDao

    companion object {

        private const val DATABASE_NAME = "kelin_architecture_room_database"

        val userDao: UserDao
            get() {
                return db.userDao
            }


        val eBikeDao: EBikeDao
            get() {
                return db.eBikeDao
            }
        val searchKeyDao: SearchKeyDao
            get() {
                return db.searchKeyDao
            }

        /**
         * The ride cache's table lives in the map kit's database (see CyclingEntity).
         */
        val trackDao: com.kelin.mapkit.cache.db.CyclingDao
            get() = com.kelin.mapkit.cache.db.MapDatabase.trackDao

        /**
         * Each migration object is built lazily on first read, which happens when init forms the
         * builder's list. Room chains the migrations, so a version-5 file runs 5→6 and then each
         * step through 12→13, in order.
         */
        private val migrations1_2: Migration by lazy { Migration1To2() }
        private val migrations2_3: Migration by lazy { Migration2To3() }
        private val migrations3_4: Migration by lazy { Migration3To4() }
        private val migrations4_5: Migration by lazy { Migration4To5() }
        private val migrations5_6: Migration by lazy { Migration5To6() }
        private val migrations6_7: Migration by lazy { Migration6To7() }
        private val migrations7_8: Migration by lazy { Migration7To8() }
        private val migrations8_9: Migration by lazy { Migration8To9() }
        private val migrations9_10: Migration by lazy { Migration9To10() }
        private val migrations10_11: Migration by lazy { Migration10To11() }
        private val migrations11_12: Migration by lazy { Migration11To12() }
        private val migrations12_13: Migration by lazy { Migration12To13() }

        /**
         * A second call replaces db with a new instance. Using applicationContext keeps the
         * database from holding an Activity. allowMainThreadQueries lets DAO calls run on the UI
         * thread without Room's thread check throwing.
         */
        fun init(context: Context, databaseName: String = DATABASE_NAME) {
            db = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, databaseName)
                .allowMainThreadQueries()
                .addMigrations(
                    migrations1_2,
                    migrations2_3,
                    migrations3_4,
                    migrations4_5,
                    migrations5_6,
                    migrations6_7,
                    migrations7_8,
                    migrations8_9,
                    migrations9_10,
                    migrations10_11,
                    migrations11_12,
                    migrations12_13,
                )
                .build()
        }

        /**
         * Only init sets this. Any DAO getter read before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var db: AppDatabase
    }

}
