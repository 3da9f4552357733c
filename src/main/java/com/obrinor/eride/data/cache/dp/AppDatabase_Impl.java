/*
 * Sets up a local SQLite database through the Room library with three tables, UserInfoEntity,
 * EBikeEntity and SearchKeyEntity, and lazily builds one instance of each of the three DAOs.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper, so table creation, destructive
 * drops, migration hooks, schema validation and open callbacks all reach that delegate when the
 * platform opens the file. onOpen stores the opened database and starts the invalidation tracker,
 * whose table list comes from createInvalidationTracker. clearAllTables empties all three tables
 * in one transaction and then compacts the file.
 */
package com.obrinor.eride.data.cache.dp;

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

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so the unsynchronized null check in its getter sees a fully built
     * instance written by another thread; it stays null until the getter's first call.
     */
    private volatile EBikeDao _eBikeDao;

    private volatile SearchKeyDao _searchKeyDao;

    private volatile UserDao _userDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 13 is the schema version Room compares with the version stored in the file to decide
        // whether migrations or a destructive rebuild must run; the identity hash written in
        // createAllTables must stay equal to the first hash string passed at the end of this
        // constructor call.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
            // Runs only when the file is first created; most columns are NOT NULL, so inserts with
            // a null value for them fail, and iotId is the one nullable column across all three
            // tables.
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`uid` INTEGER NOT NULL, `realName` TEXT NOT NULL, `nickName` TEXT NOT NULL, `wxNickName` TEXT NOT NULL, `desc` TEXT NOT NULL, `avatar` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `paiPower` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `terminalId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `labels` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EBikeEntity` (`id` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `outLineImageUrl` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `alias` TEXT NOT NULL, `brand` TEXT NOT NULL, `version` TEXT NOT NULL, `color` TEXT NOT NULL, `imei` TEXT NOT NULL, `vin` TEXT NOT NULL, `motorCode` TEXT NOT NULL, `controlCode` TEXT NOT NULL, `batteryCode` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `boundTime` TEXT NOT NULL, `iotId` TEXT, `hasRealNamed` INTEGER NOT NULL, `ownerType` INTEGER NOT NULL, `smartServiceExpirationAt` INTEGER NOT NULL, `smartServiceFinalAt` INTEGER NOT NULL, `carFunctionOptions` TEXT NOT NULL, `carMenuList` TEXT NOT NULL, `batteryPositionCode` INTEGER NOT NULL, `chargingImage` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchKeyEntity` (`keyId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `keywords` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
                // room_master_table holds a single fixed-id row whose identity_hash Room reads on
                // open to check that the file's schema matches this code; INSERT OR REPLACE keeps
                // it at one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49d8af2284da2623a573d3ec9314238c')");
            }

            // Drops the three entity tables but not room_master_table, then tells every registered
            // callback through onDestructiveMigration.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `UserInfoEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `EBikeEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `SearchKeyEntity`");
                // mCallbacks is null when no callbacks were registered, so each callback loop is
                // guarded; size is read once, so the list must not change while the loop runs.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Table creation has already run in createAllTables; this only forwards the event to
            // each registered callback.
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference and invalidation tracker are set before user callbacks
                // run, so a callback's onOpen sees an initialized database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration runs; none of the
                // tables here is declared as FTS.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the tables in the order UserInfoEntity, EBikeEntity, SearchKeyEntity against
            // what TableInfo.read finds in the file, returning at the first mismatch with the
            // expected and found descriptions. For example, a file whose EBikeEntity lacks
            // chargingImage passes the user table, fails here with 23 found columns against 24
            // expected, and SearchKeyEntity is never read.
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(12);
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 for
                // the sole key column, 0 for the rest) and default value; each map's initial
                // capacity equals its column count, 12 here.
                _columnsUserInfoEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsUserInfoEntity.put("realName", new TableInfo.Column("realName", "TEXT", true, 0, null, 1));
                _columnsUserInfoEntity.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, 1));
                _columnsUserInfoEntity.put("wxNickName", new TableInfo.Column("wxNickName", "TEXT", true, 0, null, 1));
                _columnsUserInfoEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                _columnsUserInfoEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                _columnsUserInfoEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsUserInfoEntity.put("paiPower", new TableInfo.Column("paiPower", "INTEGER", true, 0, null, 1));
                _columnsUserInfoEntity.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, 1));
                _columnsUserInfoEntity.put("terminalId", new TableInfo.Column("terminalId", "INTEGER", true, 0, null, 1));
                _columnsUserInfoEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsUserInfoEntity.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
                TableInfo _infoUserInfoEntity = new TableInfo("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
                TableInfo _existingUserInfoEntity = TableInfo.read(_db, "UserInfoEntity");
                if (!_infoUserInfoEntity.equals(_existingUserInfoEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserInfoEntity(com.obrinor.eride.data.cache.dp.UserInfoEntity).\n Expected:\n" + _infoUserInfoEntity + "\n Found:\n" + _existingUserInfoEntity);
                }
                HashMap<String, TableInfo.Column> _columnsEBikeEntity = new HashMap<String, TableInfo.Column>(24);
                _columnsEBikeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEBikeEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("outLineImageUrl", new TableInfo.Column("outLineImageUrl", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("imei", new TableInfo.Column("imei", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("motorCode", new TableInfo.Column("motorCode", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("controlCode", new TableInfo.Column("controlCode", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("batteryCode", new TableInfo.Column("batteryCode", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("boundTime", new TableInfo.Column("boundTime", "TEXT", true, 0, null, 1));
                // iotId is the one column expected to allow NULL, matching its CREATE statement; a
                // not-null flag that differs from the file fails the comparison.
                _columnsEBikeEntity.put("iotId", new TableInfo.Column("iotId", "TEXT", false, 0, null, 1));
                _columnsEBikeEntity.put("hasRealNamed", new TableInfo.Column("hasRealNamed", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("ownerType", new TableInfo.Column("ownerType", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("smartServiceExpirationAt", new TableInfo.Column("smartServiceExpirationAt", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("smartServiceFinalAt", new TableInfo.Column("smartServiceFinalAt", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("carFunctionOptions", new TableInfo.Column("carFunctionOptions", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("carMenuList", new TableInfo.Column("carMenuList", "TEXT", true, 0, null, 1));
                _columnsEBikeEntity.put("batteryPositionCode", new TableInfo.Column("batteryPositionCode", "INTEGER", true, 0, null, 1));
                _columnsEBikeEntity.put("chargingImage", new TableInfo.Column("chargingImage", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysEBikeEntity = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesEBikeEntity = new HashSet<TableInfo.Index>(0);
                TableInfo _infoEBikeEntity = new TableInfo("EBikeEntity", _columnsEBikeEntity, _foreignKeysEBikeEntity, _indicesEBikeEntity);
                TableInfo _existingEBikeEntity = TableInfo.read(_db, "EBikeEntity");
                if (!_infoEBikeEntity.equals(_existingEBikeEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "EBikeEntity(com.obrinor.eride.data.cache.dp.EBikeEntity).\n Expected:\n" + _infoEBikeEntity + "\n Found:\n" + _existingEBikeEntity);
                }
                // type is the column SearchKeyDao_Impl filters on when listing or clearing keys.
                HashMap<String, TableInfo.Column> _columnsSearchKeyEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsSearchKeyEntity.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, 1));
                _columnsSearchKeyEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsSearchKeyEntity.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSearchKeyEntity = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesSearchKeyEntity = new HashSet<TableInfo.Index>(0);
                TableInfo _infoSearchKeyEntity = new TableInfo("SearchKeyEntity", _columnsSearchKeyEntity, _foreignKeysSearchKeyEntity, _indicesSearchKeyEntity);
                TableInfo _existingSearchKeyEntity = TableInfo.read(_db, "SearchKeyEntity");
                if (!_infoSearchKeyEntity.equals(_existingSearchKeyEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchKeyEntity(com.obrinor.eride.data.cache.dp.SearchKeyEntity).\n Expected:\n" + _infoSearchKeyEntity + "\n Found:\n" + _existingSearchKeyEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "49d8af2284da2623a573d3ec9314238c", "bcdd4ab3c20f6c87b6a844657bccc57c");
        // The RoomOpenHelper is set as the platform callback, so create, upgrade and open events
        // from the helper built by the configured factory reach the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and observers track
        // only the three entity tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "UserInfoEntity", "EBikeEntity", "SearchKeyEntity" });
    }

    /**
     * Deletes every row but keeps the tables, in one transaction, so a failure leaves all three as
     * they were; assertNotMainThread rejects a main-thread call before anything is touched.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserInfoEntity`");
            _db.execSQL("DELETE FROM `EBikeEntity`");
            _db.execSQL("DELETE FROM `SearchKeyEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the DAO exists, and the
     * second check under the lock keeps two threads racing on the first call from building two
     * instances; the other two getters work the same way.
     */
    public UserDao getUserDao() {
        if (this._userDao != null)
            return this._userDao;
        synchronized (this) {
            if (this._userDao == null)
                this._userDao = new UserDao_Impl(this);
            return this._userDao;
        }
    }

    public EBikeDao getEBikeDao() {
        if (this._eBikeDao != null)
            return this._eBikeDao;
        synchronized (this) {
            if (this._eBikeDao == null)
                this._eBikeDao = new EBikeDao_Impl(this);
            return this._eBikeDao;
        }
    }

    public SearchKeyDao getSearchKeyDao() {
        if (this._searchKeyDao != null)
            return this._searchKeyDao;
        synchronized (this) {
            if (this._searchKeyDao == null)
                this._searchKeyDao = new SearchKeyDao_Impl(this);
            return this._searchKeyDao;
        }
    }
}
