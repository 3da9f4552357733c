/*
 * Stores and reads EBikeEntity rows in the EBikeEntity table of a Room database. Inserts go
 * through one insertion adapter that binds all 24 columns. Every other write uses one of seven
 * reusable statements built in the constructor; each write acquires its statement, binds its
 * arguments, runs it inside a transaction and then releases it. Reads look up column indices by
 * name and map each cursor row into a new EBikeEntity, turning 0/1 integers into booleans and two
 * text columns into lists through converter objects. getDefCar wraps the same mapping in LiveData
 * that queries again whenever the table changes.
 */
package com.obrinor.eride.data.cache.dp;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrinor.eride.domain.model.CarFunctionOption;
import com.obrinor.eride.domain.model.CarMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EBikeDao with fixed SQL on the EBikeEntity table. Every adapter and statement it
 * holds is tied to the database passed to the constructor. The two converters are plain instances
 * shared by the insert path and all read paths.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EBikeDao_Impl implements EBikeDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // supplies the transactions and the invalidation tracker that getDefCar relies on.
  private final RoomDatabase __db;

  // Binds one EBikeEntity to the 24-placeholder INSERT OR ABORT statement; both insert overloads
  // use it.
  private final EntityInsertionAdapter<EBikeEntity> __insertionAdapterOfEBikeEntity;

  // Turns the carFunctionOptions list into the text stored at placeholder 21 with convert, and
  // turns that text back into a list with revert on every read.
  private final CarFunctionOptionConverter __carFunctionOptionConverter = new CarFunctionOptionConverter();

  // Same role as the function option converter, but for the carMenuList column at placeholder 22.
  private final CarMenusConverter __carMenusConverter = new CarMenusConverter();

  // UPDATE with no WHERE clause, so the single bound value is written to isDefault on every row;
  // passing true would mark every row, passing false clears every row.
  private final SharedSQLiteStatement __preparedStmtOfSetAllToNotDefault;

  // Sets isDefault for one id; placeholder 1 is the flag and placeholder 2 is the id.
  private final SharedSQLiteStatement __preparedStmtOfSetDefault;

  // Deletes the rows whose id equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Deletes every row in the table and takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Writes a new alias for one id; a null alias is stored as SQL NULL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlias;

  // Matches on iotId rather than id, so one execution may update several rows or none.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIotCardRealNameStatus;

  // Matches on imei and writes both service timestamps in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpireDate;

  // Only builds the adapter and statement objects; each SQL string is compiled when its statement
  // is first acquired, not here.
  public EBikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT: if a row breaks a table constraint, SQLite aborts the statement and the
    // insert throws, so callers see an exception rather than a silent replace or skip.
    this.__insertionAdapterOfEBikeEntity = new EntityInsertionAdapter<EBikeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order defines the placeholder numbers 1 to 24 that bind uses below;
        // adding or moving a column means renumbering every bind call that follows it.
        return "INSERT OR ABORT INTO `EBikeEntity` (`id`,`imageUrl`,`outLineImageUrl`,`ownerId`,`alias`,`brand`,`version`,`color`,`imei`,`vin`,`motorCode`,`controlCode`,`batteryCode`,`isDefault`,`boundTime`,`iotId`,`hasRealNamed`,`ownerType`,`smartServiceExpirationAt`,`smartServiceFinalAt`,`carFunctionOptions`,`carMenuList`,`batteryPositionCode`,`chargingImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EBikeEntity value) {
        // id is a primitive long and is always bound as given, so an entity carrying id 0 is
        // inserted with id 0.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL when absent, because the platform's
        // bindString does not accept a null value; every String field below follows this pattern.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getOutLineImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutLineImageUrl());
        }
        // ownerId is a primitive long and is bound with no null check.
        stmt.bindLong(4, value.getOwnerId());
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrand());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersion());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getImei() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImei());
        }
        if (value.getVin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVin());
        }
        if (value.getMotorCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMotorCode());
        }
        if (value.getControlCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getControlCode());
        }
        if (value.getBatteryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBatteryCode());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0; the readers treat
        // any non-zero value as true.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getBoundTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBoundTime());
        }
        if (value.getIotId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIotId());
        }
        final int _tmp_1;
        // hasRealNamed uses the same 1/0 encoding as isDefault; updateIotCardRealNameStatus writes
        // this column later with the same encoding.
        _tmp_1 = value.getHasRealNamed() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // ownerType and both service timestamps are primitives and always bound; updateExpireDate
        // overwrites the same two timestamp columns later by imei.
        stmt.bindLong(18, value.getOwnerType());
        stmt.bindLong(19, value.getSmartServiceExpirationAt());
        stmt.bindLong(20, value.getSmartServiceFinalAt());
        // The list is converted to text first and then bound; if the converter returns null, the
        // column gets SQL NULL instead of a string.
        final String _tmp_2 = __carFunctionOptionConverter.convert(value.getCarFunctionOptions());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        // The menu list takes the same path through its own converter into placeholder 22.
        final String _tmp_3 = __carMenusConverter.convert(value.getCarMenuList());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
        // batteryPositionCode is an int but goes through bindLong, since the statement interface
        // has no int binder.
        stmt.bindLong(23, value.getBatteryPositionCode());
        // chargingImage fills placeholder 24, the last one in the INSERT column list.
        if (value.getChargingImage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getChargingImage());
        }
      }
    };
    // Built once per DAO and reused through acquire and release; the query text is read only when
    // a fresh statement has to be compiled.
    this.__preparedStmtOfSetAllToNotDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE EBikeEntity SET isDefault = ?";
        return _query;
      }
    };
    // Binding order is flag then id, matching the order the placeholders appear in the SQL text.
    this.__preparedStmtOfSetDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE EBikeEntity SET isDefault = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EBikeEntity WHERE id = ?";
        return _query;
      }
    };
    // No placeholders, so clear binds nothing before executing.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EBikeEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE EBikeEntity SET alias = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIotCardRealNameStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, iotId = NULL is never true, so binding a null iotId here updates no rows.
        final String _query = "UPDATE EBikeEntity SET hasRealNamed = ? WHERE iotId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpireDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is expiration, final, then imei; updateExpireDate binds in that order
        // even though its parameter list starts with imei.
        final String _query = "UPDATE EBikeEntity SET smartServiceExpirationAt=?, smartServiceFinalAt=? WHERE imei=?";
        return _query;
      }
    };
  }

  // Blocking insert of one entity in its own transaction. If the adapter throws, for example on a
  // constraint abort, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back.
  @Override
  public void insert(final EBikeEntity car) {
    // Throws if the current thread is inside a suspending transaction, where this blocking call
    // must not run; every blocking method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEBikeEntity.insert(car);
      // Marking success has to come after the insert and before endTransaction; endTransaction
      // commits only when this line was reached, and otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are inserted in one transaction, so a failure on any element rolls back the whole
  // list: with three entities where the second conflicts, none of the three is stored. An empty
  // list commits a transaction that changes nothing.
  @Override
  public void insert(final List<EBikeEntity> cars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEBikeEntity.insert(cars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes aDefault into isDefault on every row. To leave one row as the only default, a caller
  // runs setAllToNotDefault(false) and then setDefault(id, true); each call is its own
  // transaction, and reversing the order would clear the flag just set.
  @Override
  public void setAllToNotDefault(final boolean aDefault) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free and a new one otherwise; it
    // must be paired with release, which the finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllToNotDefault.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Example: aDefault false binds 0, so every row ends with isDefault 0.
    _tmp = aDefault ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, but the count is discarded here,
      // so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the statement goes back to its shared
      // slot even when the update throws.
      __preparedStmtOfSetAllToNotDefault.release(_stmt);
    }
  }

  // Sets the flag on one id and leaves the other rows untouched, so it does not by itself keep a
  // single default row. An id that is not present changes nothing and raises no error.
  @Override
  public void setDefault(final long id, final boolean aDefault) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefault.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = aDefault ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Index 2 is the WHERE id placeholder; swapping the two indices would compare id against the
    // flag value.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefault.release(_stmt);
    }
  }

  // Deletes the rows whose id equals the argument; a missing id is a silent no-op because the
  // affected-row count is ignored.
  @Override
  public void remove(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  // Empties the whole table in one statement. Any LiveData from getDefCar then re-runs its query
  // through the invalidation tracker and emits null.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Renames one row by id; a null alias clears the column to SQL NULL rather than leaving the old
  // alias in place.
  @Override
  public void updateAlias(final long id, final String alias) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlias.acquire();
    int _argIndex = 1;
    if (alias == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlias.release(_stmt);
    }
  }

  // Sets the real-name flag on every row that shares the iotId, so one call can change several
  // bikes. A null iotId binds NULL, which matches nothing, so no row is updated.
  @Override
  public void updateIotCardRealNameStatus(final boolean hasRealNamed, final String iotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIotCardRealNameStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hasRealNamed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (iotId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, iotId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIotCardRealNameStatus.release(_stmt);
    }
  }

  // Finds rows by imei, not id, and overwrites both timestamps at once. Placeholders 1 and 2 take
  // the timestamps and 3 the imei, so the binding order differs from the parameter order; a null
  // imei matches no rows.
  @Override
  public void updateExpireDate(final String imei, final long smartServiceExpirationAt,
      final long smartServiceFinalAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpireDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, smartServiceExpirationAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, smartServiceFinalAt);
    _argIndex = 3;
    if (imei == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imei);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpireDate.release(_stmt);
    }
  }

  // Reads every row, defaults first: ORDER BY isDefault DESC puts 1 before 0, so ids 5 (flag 0)
  // and 7 (flag 1) come back as [7, 5]. Order among rows with equal flags is not fixed by the
  // query. An empty table yields an empty list, never null.
  @Override
  public List<EBikeEntity> get() {
    final String _sql = "SELECT * FROM EBikeEntity ORDER BY isDefault DESC";
    // The argument count 0 tells the pooled RoomSQLiteQuery how many bind slots to reserve; the
    // query goes back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and false means the cursor is read directly rather than
    // copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws IllegalArgumentException instead of
      // silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfOutLineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outLineImageUrl");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMotorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "motorCode");
      final int _cursorIndexOfControlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCode");
      final int _cursorIndexOfBatteryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfBoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boundTime");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfHasRealNamed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRealNamed");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
      final int _cursorIndexOfSmartServiceExpirationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceExpirationAt");
      final int _cursorIndexOfSmartServiceFinalAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceFinalAt");
      final int _cursorIndexOfCarFunctionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "carFunctionOptions");
      final int _cursorIndexOfCarMenuList = CursorUtil.getColumnIndexOrThrow(_cursor, "carMenuList");
      final int _cursorIndexOfBatteryPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPositionCode");
      final int _cursorIndexOfChargingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingImage");
      // getCount sizes the list to the number of rows, so it does not need to grow while filling.
      final List<EBikeEntity> _result = new ArrayList<EBikeEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the body runs once per row and not at all for
      // an empty table.
      while(_cursor.moveToNext()) {
        final EBikeEntity _item;
        final long _tmpId;
        // Primitive columns such as id are read directly with no null check, since their entity
        // fields cannot hold null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImageUrl;
        // Text columns are tested with isNull first, so SQL NULL maps to a Java null field.
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpOutLineImageUrl;
        if (_cursor.isNull(_cursorIndexOfOutLineImageUrl)) {
          _tmpOutLineImageUrl = null;
        } else {
          _tmpOutLineImageUrl = _cursor.getString(_cursorIndexOfOutLineImageUrl);
        }
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpMotorCode;
        if (_cursor.isNull(_cursorIndexOfMotorCode)) {
          _tmpMotorCode = null;
        } else {
          _tmpMotorCode = _cursor.getString(_cursorIndexOfMotorCode);
        }
        final String _tmpControlCode;
        if (_cursor.isNull(_cursorIndexOfControlCode)) {
          _tmpControlCode = null;
        } else {
          _tmpControlCode = _cursor.getString(_cursorIndexOfControlCode);
        }
        final String _tmpBatteryCode;
        if (_cursor.isNull(_cursorIndexOfBatteryCode)) {
          _tmpBatteryCode = null;
        } else {
          _tmpBatteryCode = _cursor.getString(_cursorIndexOfBatteryCode);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        // isDefault is decoded as non-zero means true: 1 gives true, 0 gives false, and any other
        // integer also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final String _tmpBoundTime;
        if (_cursor.isNull(_cursorIndexOfBoundTime)) {
          _tmpBoundTime = null;
        } else {
          _tmpBoundTime = _cursor.getString(_cursorIndexOfBoundTime);
        }
        final String _tmpIotId;
        if (_cursor.isNull(_cursorIndexOfIotId)) {
          _tmpIotId = null;
        } else {
          _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        }
        final boolean _tmpHasRealNamed;
        final int _tmp_1;
        // hasRealNamed is decoded with the same non-zero rule as isDefault.
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasRealNamed);
        _tmpHasRealNamed = _tmp_1 != 0;
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        final long _tmpSmartServiceExpirationAt;
        // Both service timestamps are read as longs, the same width they were written with.
        _tmpSmartServiceExpirationAt = _cursor.getLong(_cursorIndexOfSmartServiceExpirationAt);
        final long _tmpSmartServiceFinalAt;
        _tmpSmartServiceFinalAt = _cursor.getLong(_cursorIndexOfSmartServiceFinalAt);
        final List<CarFunctionOption> _tmpCarFunctionOptions;
        final String _tmp_2;
        // The stored text, or null for SQL NULL, is passed to the converter; what revert returns
        // for null depends on that converter.
        if (_cursor.isNull(_cursorIndexOfCarFunctionOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCarFunctionOptions);
        }
        _tmpCarFunctionOptions = __carFunctionOptionConverter.revert(_tmp_2);
        final List<CarMenu> _tmpCarMenuList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCarMenuList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCarMenuList);
        }
        // Menu text goes through its own converter in the same way.
        _tmpCarMenuList = __carMenusConverter.revert(_tmp_3);
        final int _tmpBatteryPositionCode;
        _tmpBatteryPositionCode = _cursor.getInt(_cursorIndexOfBatteryPositionCode);
        final String _tmpChargingImage;
        if (_cursor.isNull(_cursorIndexOfChargingImage)) {
          _tmpChargingImage = null;
        } else {
          _tmpChargingImage = _cursor.getString(_cursorIndexOfChargingImage);
        }
        // Arguments follow the EBikeEntity constructor's parameter order, which here matches the
        // INSERT column order; each row gets a new entity object.
        _item = new EBikeEntity(_tmpId,_tmpImageUrl,_tmpOutLineImageUrl,_tmpOwnerId,_tmpAlias,_tmpBrand,_tmpVersion,_tmpColor,_tmpImei,_tmpVin,_tmpMotorCode,_tmpControlCode,_tmpBatteryCode,_tmpIsDefault,_tmpBoundTime,_tmpIotId,_tmpHasRealNamed,_tmpOwnerType,_tmpSmartServiceExpirationAt,_tmpSmartServiceFinalAt,_tmpCarFunctionOptions,_tmpCarMenuList,_tmpBatteryPositionCode,_tmpChargingImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even when mapping throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up rows by id and maps one of them the same way get maps each row. Returns null when no
  // row matches; if several rows matched, only the first one read is returned.
  @Override
  public EBikeEntity get(final long id) {
    final String _sql = "SELECT * FROM EBikeEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single bind slot reserved above receives the id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfOutLineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outLineImageUrl");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMotorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "motorCode");
      final int _cursorIndexOfControlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCode");
      final int _cursorIndexOfBatteryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfBoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boundTime");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfHasRealNamed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRealNamed");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
      final int _cursorIndexOfSmartServiceExpirationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceExpirationAt");
      final int _cursorIndexOfSmartServiceFinalAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceFinalAt");
      final int _cursorIndexOfCarFunctionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "carFunctionOptions");
      final int _cursorIndexOfCarMenuList = CursorUtil.getColumnIndexOrThrow(_cursor, "carMenuList");
      final int _cursorIndexOfBatteryPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPositionCode");
      final int _cursorIndexOfChargingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingImage");
      final EBikeEntity _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // instead of reading a row that does not exist.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpOutLineImageUrl;
        if (_cursor.isNull(_cursorIndexOfOutLineImageUrl)) {
          _tmpOutLineImageUrl = null;
        } else {
          _tmpOutLineImageUrl = _cursor.getString(_cursorIndexOfOutLineImageUrl);
        }
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpMotorCode;
        if (_cursor.isNull(_cursorIndexOfMotorCode)) {
          _tmpMotorCode = null;
        } else {
          _tmpMotorCode = _cursor.getString(_cursorIndexOfMotorCode);
        }
        final String _tmpControlCode;
        if (_cursor.isNull(_cursorIndexOfControlCode)) {
          _tmpControlCode = null;
        } else {
          _tmpControlCode = _cursor.getString(_cursorIndexOfControlCode);
        }
        final String _tmpBatteryCode;
        if (_cursor.isNull(_cursorIndexOfBatteryCode)) {
          _tmpBatteryCode = null;
        } else {
          _tmpBatteryCode = _cursor.getString(_cursorIndexOfBatteryCode);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        // Same non-zero rule for isDefault as the list reader uses.
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final String _tmpBoundTime;
        if (_cursor.isNull(_cursorIndexOfBoundTime)) {
          _tmpBoundTime = null;
        } else {
          _tmpBoundTime = _cursor.getString(_cursorIndexOfBoundTime);
        }
        final String _tmpIotId;
        if (_cursor.isNull(_cursorIndexOfIotId)) {
          _tmpIotId = null;
        } else {
          _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        }
        final boolean _tmpHasRealNamed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasRealNamed);
        _tmpHasRealNamed = _tmp_1 != 0;
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        final long _tmpSmartServiceExpirationAt;
        _tmpSmartServiceExpirationAt = _cursor.getLong(_cursorIndexOfSmartServiceExpirationAt);
        final long _tmpSmartServiceFinalAt;
        _tmpSmartServiceFinalAt = _cursor.getLong(_cursorIndexOfSmartServiceFinalAt);
        final List<CarFunctionOption> _tmpCarFunctionOptions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCarFunctionOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCarFunctionOptions);
        }
        // revert runs even when the column is NULL, and then receives null.
        _tmpCarFunctionOptions = __carFunctionOptionConverter.revert(_tmp_2);
        final List<CarMenu> _tmpCarMenuList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCarMenuList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCarMenuList);
        }
        _tmpCarMenuList = __carMenusConverter.revert(_tmp_3);
        final int _tmpBatteryPositionCode;
        _tmpBatteryPositionCode = _cursor.getInt(_cursorIndexOfBatteryPositionCode);
        final String _tmpChargingImage;
        if (_cursor.isNull(_cursorIndexOfChargingImage)) {
          _tmpChargingImage = null;
        } else {
          _tmpChargingImage = _cursor.getString(_cursorIndexOfChargingImage);
        }
        // _result is assigned only in this branch or the else branch, so the final variable is set
        // on both paths before the return.
        _result = new EBikeEntity(_tmpId,_tmpImageUrl,_tmpOutLineImageUrl,_tmpOwnerId,_tmpAlias,_tmpBrand,_tmpVersion,_tmpColor,_tmpImei,_tmpVin,_tmpMotorCode,_tmpControlCode,_tmpBatteryCode,_tmpIsDefault,_tmpBoundTime,_tmpIotId,_tmpHasRealNamed,_tmpOwnerType,_tmpSmartServiceExpirationAt,_tmpSmartServiceFinalAt,_tmpCarFunctionOptions,_tmpCarMenuList,_tmpBatteryPositionCode,_tmpChargingImage);
      } else {
        // null, not an exception, tells the caller that no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released on every path, including when no row matched.
      _statement.release();
    }
  }

  // Returns LiveData that re-runs the query on Room's executor whenever EBikeEntity changes and
  // emits the first matching row or null. def true selects rows with isDefault 1; if more than one
  // row carries the flag, which one is emitted is not fixed by the query.
  @Override
  public LiveData<EBikeEntity> getDefCar(final boolean def) {
    final String _sql = "SELECT * FROM EBikeEntity WHERE isDefault = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = def ? 1 : 0;
    // The flag is bound once here; every later re-run reuses this same bound query.
    _statement.bindLong(_argIndex, _tmp);
    // Observing the table name makes the invalidation tracker re-run call after any write that
    // touches EBikeEntity; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EBikeEntity"}, false, new Callable<EBikeEntity>() {
      @Override
      public EBikeEntity call() throws Exception {
        // Uses the query captured from the enclosing method; it is not released after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfOutLineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outLineImageUrl");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfMotorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "motorCode");
          final int _cursorIndexOfControlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCode");
          final int _cursorIndexOfBatteryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCode");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfBoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boundTime");
          final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
          final int _cursorIndexOfHasRealNamed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRealNamed");
          final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
          final int _cursorIndexOfSmartServiceExpirationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceExpirationAt");
          final int _cursorIndexOfSmartServiceFinalAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceFinalAt");
          final int _cursorIndexOfCarFunctionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "carFunctionOptions");
          final int _cursorIndexOfCarMenuList = CursorUtil.getColumnIndexOrThrow(_cursor, "carMenuList");
          final int _cursorIndexOfBatteryPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPositionCode");
          final int _cursorIndexOfChargingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingImage");
          final EBikeEntity _result;
          // Only the first row is mapped; zero rows produces a null emission.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpOutLineImageUrl;
            if (_cursor.isNull(_cursorIndexOfOutLineImageUrl)) {
              _tmpOutLineImageUrl = null;
            } else {
              _tmpOutLineImageUrl = _cursor.getString(_cursorIndexOfOutLineImageUrl);
            }
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpMotorCode;
            if (_cursor.isNull(_cursorIndexOfMotorCode)) {
              _tmpMotorCode = null;
            } else {
              _tmpMotorCode = _cursor.getString(_cursorIndexOfMotorCode);
            }
            final String _tmpControlCode;
            if (_cursor.isNull(_cursorIndexOfControlCode)) {
              _tmpControlCode = null;
            } else {
              _tmpControlCode = _cursor.getString(_cursorIndexOfControlCode);
            }
            final String _tmpBatteryCode;
            if (_cursor.isNull(_cursorIndexOfBatteryCode)) {
              _tmpBatteryCode = null;
            } else {
              _tmpBatteryCode = _cursor.getString(_cursorIndexOfBatteryCode);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpBoundTime;
            if (_cursor.isNull(_cursorIndexOfBoundTime)) {
              _tmpBoundTime = null;
            } else {
              _tmpBoundTime = _cursor.getString(_cursorIndexOfBoundTime);
            }
            final String _tmpIotId;
            if (_cursor.isNull(_cursorIndexOfIotId)) {
              _tmpIotId = null;
            } else {
              _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
            }
            final boolean _tmpHasRealNamed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRealNamed);
            _tmpHasRealNamed = _tmp_1 != 0;
            final int _tmpOwnerType;
            _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
            final long _tmpSmartServiceExpirationAt;
            _tmpSmartServiceExpirationAt = _cursor.getLong(_cursorIndexOfSmartServiceExpirationAt);
            final long _tmpSmartServiceFinalAt;
            _tmpSmartServiceFinalAt = _cursor.getLong(_cursorIndexOfSmartServiceFinalAt);
            final List<CarFunctionOption> _tmpCarFunctionOptions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCarFunctionOptions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCarFunctionOptions);
            }
            _tmpCarFunctionOptions = __carFunctionOptionConverter.revert(_tmp_2);
            final List<CarMenu> _tmpCarMenuList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCarMenuList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCarMenuList);
            }
            _tmpCarMenuList = __carMenusConverter.revert(_tmp_3);
            final int _tmpBatteryPositionCode;
            _tmpBatteryPositionCode = _cursor.getInt(_cursorIndexOfBatteryPositionCode);
            final String _tmpChargingImage;
            if (_cursor.isNull(_cursorIndexOfChargingImage)) {
              _tmpChargingImage = null;
            } else {
              _tmpChargingImage = _cursor.getString(_cursorIndexOfChargingImage);
            }
            _result = new EBikeEntity(_tmpId,_tmpImageUrl,_tmpOutLineImageUrl,_tmpOwnerId,_tmpAlias,_tmpBrand,_tmpVersion,_tmpColor,_tmpImei,_tmpVin,_tmpMotorCode,_tmpControlCode,_tmpBatteryCode,_tmpIsDefault,_tmpBoundTime,_tmpIotId,_tmpHasRealNamed,_tmpOwnerType,_tmpSmartServiceExpirationAt,_tmpSmartServiceFinalAt,_tmpCarFunctionOptions,_tmpCarMenuList,_tmpBatteryPositionCode,_tmpChargingImage);
          } else {
            // Observers receive null whenever no row has the requested flag, for example right
            // after clear.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query has to survive for the next re-run.
          _cursor.close();
        }
      }

      // The query returns to the pool only when this callable is garbage-collected, since the
      // LiveData may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches the first row whose imei equals the argument, or null when none does. A null imei
  // binds NULL, and imei = NULL is never true in SQL, so the result is then always null.
  @Override
  public EBikeEntity findCarByImei(final String imei) {
    final String _sql = "SELECT * FROM EBikeEntity WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfOutLineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outLineImageUrl");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMotorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "motorCode");
      final int _cursorIndexOfControlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCode");
      final int _cursorIndexOfBatteryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfBoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boundTime");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfHasRealNamed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRealNamed");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
      final int _cursorIndexOfSmartServiceExpirationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceExpirationAt");
      final int _cursorIndexOfSmartServiceFinalAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceFinalAt");
      final int _cursorIndexOfCarFunctionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "carFunctionOptions");
      final int _cursorIndexOfCarMenuList = CursorUtil.getColumnIndexOrThrow(_cursor, "carMenuList");
      final int _cursorIndexOfBatteryPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPositionCode");
      final int _cursorIndexOfChargingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingImage");
      final EBikeEntity _result;
      // The mapping below is the same as in the other single-row readers; only the WHERE clause
      // differs.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpOutLineImageUrl;
        if (_cursor.isNull(_cursorIndexOfOutLineImageUrl)) {
          _tmpOutLineImageUrl = null;
        } else {
          _tmpOutLineImageUrl = _cursor.getString(_cursorIndexOfOutLineImageUrl);
        }
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpMotorCode;
        if (_cursor.isNull(_cursorIndexOfMotorCode)) {
          _tmpMotorCode = null;
        } else {
          _tmpMotorCode = _cursor.getString(_cursorIndexOfMotorCode);
        }
        final String _tmpControlCode;
        if (_cursor.isNull(_cursorIndexOfControlCode)) {
          _tmpControlCode = null;
        } else {
          _tmpControlCode = _cursor.getString(_cursorIndexOfControlCode);
        }
        final String _tmpBatteryCode;
        if (_cursor.isNull(_cursorIndexOfBatteryCode)) {
          _tmpBatteryCode = null;
        } else {
          _tmpBatteryCode = _cursor.getString(_cursorIndexOfBatteryCode);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final String _tmpBoundTime;
        if (_cursor.isNull(_cursorIndexOfBoundTime)) {
          _tmpBoundTime = null;
        } else {
          _tmpBoundTime = _cursor.getString(_cursorIndexOfBoundTime);
        }
        final String _tmpIotId;
        if (_cursor.isNull(_cursorIndexOfIotId)) {
          _tmpIotId = null;
        } else {
          _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        }
        final boolean _tmpHasRealNamed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasRealNamed);
        _tmpHasRealNamed = _tmp_1 != 0;
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        final long _tmpSmartServiceExpirationAt;
        _tmpSmartServiceExpirationAt = _cursor.getLong(_cursorIndexOfSmartServiceExpirationAt);
        final long _tmpSmartServiceFinalAt;
        _tmpSmartServiceFinalAt = _cursor.getLong(_cursorIndexOfSmartServiceFinalAt);
        final List<CarFunctionOption> _tmpCarFunctionOptions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCarFunctionOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCarFunctionOptions);
        }
        _tmpCarFunctionOptions = __carFunctionOptionConverter.revert(_tmp_2);
        final List<CarMenu> _tmpCarMenuList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCarMenuList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCarMenuList);
        }
        _tmpCarMenuList = __carMenusConverter.revert(_tmp_3);
        final int _tmpBatteryPositionCode;
        _tmpBatteryPositionCode = _cursor.getInt(_cursorIndexOfBatteryPositionCode);
        final String _tmpChargingImage;
        if (_cursor.isNull(_cursorIndexOfChargingImage)) {
          _tmpChargingImage = null;
        } else {
          _tmpChargingImage = _cursor.getString(_cursorIndexOfChargingImage);
        }
        _result = new EBikeEntity(_tmpId,_tmpImageUrl,_tmpOutLineImageUrl,_tmpOwnerId,_tmpAlias,_tmpBrand,_tmpVersion,_tmpColor,_tmpImei,_tmpVin,_tmpMotorCode,_tmpControlCode,_tmpBatteryCode,_tmpIsDefault,_tmpBoundTime,_tmpIotId,_tmpHasRealNamed,_tmpOwnerType,_tmpSmartServiceExpirationAt,_tmpSmartServiceFinalAt,_tmpCarFunctionOptions,_tmpCarMenuList,_tmpBatteryPositionCode,_tmpChargingImage);
      } else {
        // No row carries this imei.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL and mapping as get(long id), so it returns the same result for the same id,
  // and null when the id is absent.
  @Override
  public EBikeEntity findCarById(final long id) {
    final String _sql = "SELECT * FROM EBikeEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfOutLineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outLineImageUrl");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfMotorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "motorCode");
      final int _cursorIndexOfControlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "controlCode");
      final int _cursorIndexOfBatteryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCode");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfBoundTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boundTime");
      final int _cursorIndexOfIotId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotId");
      final int _cursorIndexOfHasRealNamed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRealNamed");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerType");
      final int _cursorIndexOfSmartServiceExpirationAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceExpirationAt");
      final int _cursorIndexOfSmartServiceFinalAt = CursorUtil.getColumnIndexOrThrow(_cursor, "smartServiceFinalAt");
      final int _cursorIndexOfCarFunctionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "carFunctionOptions");
      final int _cursorIndexOfCarMenuList = CursorUtil.getColumnIndexOrThrow(_cursor, "carMenuList");
      final int _cursorIndexOfBatteryPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPositionCode");
      final int _cursorIndexOfChargingImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingImage");
      final EBikeEntity _result;
      // An empty result skips mapping and falls through to the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpOutLineImageUrl;
        if (_cursor.isNull(_cursorIndexOfOutLineImageUrl)) {
          _tmpOutLineImageUrl = null;
        } else {
          _tmpOutLineImageUrl = _cursor.getString(_cursorIndexOfOutLineImageUrl);
        }
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final String _tmpMotorCode;
        if (_cursor.isNull(_cursorIndexOfMotorCode)) {
          _tmpMotorCode = null;
        } else {
          _tmpMotorCode = _cursor.getString(_cursorIndexOfMotorCode);
        }
        final String _tmpControlCode;
        if (_cursor.isNull(_cursorIndexOfControlCode)) {
          _tmpControlCode = null;
        } else {
          _tmpControlCode = _cursor.getString(_cursorIndexOfControlCode);
        }
        final String _tmpBatteryCode;
        if (_cursor.isNull(_cursorIndexOfBatteryCode)) {
          _tmpBatteryCode = null;
        } else {
          _tmpBatteryCode = _cursor.getString(_cursorIndexOfBatteryCode);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final String _tmpBoundTime;
        if (_cursor.isNull(_cursorIndexOfBoundTime)) {
          _tmpBoundTime = null;
        } else {
          _tmpBoundTime = _cursor.getString(_cursorIndexOfBoundTime);
        }
        final String _tmpIotId;
        if (_cursor.isNull(_cursorIndexOfIotId)) {
          _tmpIotId = null;
        } else {
          _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
        }
        final boolean _tmpHasRealNamed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasRealNamed);
        _tmpHasRealNamed = _tmp_1 != 0;
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        final long _tmpSmartServiceExpirationAt;
        _tmpSmartServiceExpirationAt = _cursor.getLong(_cursorIndexOfSmartServiceExpirationAt);
        final long _tmpSmartServiceFinalAt;
        _tmpSmartServiceFinalAt = _cursor.getLong(_cursorIndexOfSmartServiceFinalAt);
        final List<CarFunctionOption> _tmpCarFunctionOptions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCarFunctionOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCarFunctionOptions);
        }
        _tmpCarFunctionOptions = __carFunctionOptionConverter.revert(_tmp_2);
        final List<CarMenu> _tmpCarMenuList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCarMenuList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCarMenuList);
        }
        _tmpCarMenuList = __carMenusConverter.revert(_tmp_3);
        final int _tmpBatteryPositionCode;
        _tmpBatteryPositionCode = _cursor.getInt(_cursorIndexOfBatteryPositionCode);
        final String _tmpChargingImage;
        if (_cursor.isNull(_cursorIndexOfChargingImage)) {
          _tmpChargingImage = null;
        } else {
          _tmpChargingImage = _cursor.getString(_cursorIndexOfChargingImage);
        }
        _result = new EBikeEntity(_tmpId,_tmpImageUrl,_tmpOutLineImageUrl,_tmpOwnerId,_tmpAlias,_tmpBrand,_tmpVersion,_tmpColor,_tmpImei,_tmpVin,_tmpMotorCode,_tmpControlCode,_tmpBatteryCode,_tmpIsDefault,_tmpBoundTime,_tmpIotId,_tmpHasRealNamed,_tmpOwnerType,_tmpSmartServiceExpirationAt,_tmpSmartServiceFinalAt,_tmpCarFunctionOptions,_tmpCarMenuList,_tmpBatteryPositionCode,_tmpChargingImage);
      } else {
        // A missing id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
