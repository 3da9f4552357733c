/*
 * Opens the cycling database through Room's open helper at schema version 1. On first creation it
 * runs the CREATE TABLE statements and records the identity hash. On every open it checks the
 * stored table against the expected columns and starts the invalidation tracker. getTrackDao hands
 * out one lazily built DAO bound to this database, and clearAllTables empties the table and then
 * compacts the file.
 */
package com.kelin.mapkit.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema and DAO access for the cycling table, in the form Room's compiler gives a database
 * (the build runs no annotation processor). The CREATE TABLE text, onValidateSchema and the
 * invalidation tracker must name the table and its columns alike.
 */
public final class MapDatabase_Impl extends MapDatabase {
    /**
     * Volatile, so the unlocked first check in getTrackDao sees a fully built DAO made on another
     * thread.
     */
    private volatile CyclingDao _cyclingDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match onValidateSchema, or a freshly
                // created file fails validation when it is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cycling` (`trackId` INTEGER NOT NULL, `distance` REAL NOT NULL, `startAt` INTEGER NOT NULL, `maxSpeed` REAL NOT NULL, `lastPoint` TEXT, PRIMARY KEY(`trackId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to RoomOpenHelper below;
                // Room compares the two on open to detect a schema change made without a version
                // bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a1c2e6b0f3d4c7e8a9b0c1d2e3f4a5b')");
            }

            // Runs when Room recreates the database destructively; registered callbacks are then
            // told of it.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `cycling`");
                if (MapDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : MapDatabase_Impl.this.mCallbacks) callback.onDestructiveMigration(_db);
                }
            }

            protected void onCreate(SupportSQLiteDatabase _db) {
                if (MapDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : MapDatabase_Impl.this.mCallbacks) callback.onCreate(_db);
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback can already query and observe the table.
                MapDatabase_Impl.this.mDatabase = _db;
                MapDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MapDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : MapDatabase_Impl.this.mCallbacks) callback.onOpen(_db);
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                // The first five arguments are name, SQL type, NOT NULL, position in the primary
                // key (1 for trackId, 0 for the other columns) and default value.
                _columns.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 1, null, 1));
                _columns.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columns.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, 1));
                _columns.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, 1));
                _columns.put("lastPoint", new TableInfo.Column("lastPoint", "TEXT", false, 0, null, 1));
                TableInfo _info = new TableInfo("cycling", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existing = TableInfo.read(_db, "cycling");
                // If the stored table differs in any column, key or index, the result is invalid
                // and carries both descriptions, and Room then fails the open with that message.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "cycling(com.kelin.mapkit.cache.db.CyclingEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5a1c2e6b0f3d4c7e8a9b0c1d2e3f4a5b", "b5a4f3e2d1c0b9a8e7c4d3f0b6e2c1a5");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Only cycling is tracked, with no shadow tables or views, so observers of that table are
        // notified when writes through this database commit.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cycling");
    }

    public void clearAllTables() {
        // Refuses the main thread unless the database allows main-thread queries. VACUUM runs only
        // when no outer transaction is open, because SQLite does not allow it inside one; the FULL
        // checkpoint first folds the write-ahead log into the file.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cycling`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    public CyclingDao getTrackDao() {
        // Double-checked locking: once the DAO is built, the fast path skips the lock, and the
        // second check inside synchronized keeps two threads from building two DAOs.
        if (this._cyclingDao != null)
            return this._cyclingDao;
        synchronized (this) {
            if (this._cyclingDao == null)
                this._cyclingDao = new CyclingDao_Impl(this);
            return this._cyclingDao;
        }
    }
}
