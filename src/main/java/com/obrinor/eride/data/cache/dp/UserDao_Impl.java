/*
 * Caches one user's profile in a single SQLite table managed by Room, together with the bike rows
 * linked to that user through their owner id. Each write runs a prepared statement held in a
 * field, acquired and released around its own transaction. The update statements carry no WHERE
 * clause, so each one rewrites every row in the user table. get reads the user rows, collects
 * their uids, loads matching bike rows in batches sized to the bind-parameter limit, and pairs the
 * first user row with its bikes; observer returns LiveData that re-runs the user query whenever
 * that table is invalidated. Labels, function options and menus are stored as strings and turned
 * back into lists through converter objects.
 */
package com.obrinor.eride.data.cache.dp;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrinor.eride.domain.model.CarFunctionOption;
import com.obrinor.eride.domain.model.CarMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao on top of the RoomDatabase it is given; every public method except observer
 * blocks the calling thread until its SQL has finished.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    // Database handle shared by all statements; it owns the transactions used below and the
    // invalidation tracker behind observer.
    private final RoomDatabase __db;

    // Binds a UserInfoEntity to the insert SQL; with OR ABORT a constraint failure throws out of
    // insert, so that transaction ends without being marked successful.
    private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

    // Compiled once per need and pooled by SharedSQLiteStatement; each user must pair acquire with
    // release, as the methods below do in finally.
    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Like the other update statements, this one is parameterised only by the new value and
    // targets every row.
    private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLabels;

    private final SharedSQLiteStatement __preparedStmtOfUpdateWxNikeNameAndAvatar;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRealName;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    // Turns the labels list into one column string on insert and back into a list on read, so both
    // sides must use this same instance format.
    private final UserLabelConverter __userLabelConverter = new UserLabelConverter();

    // Used only when reading bike rows, to rebuild the function option list from its stored
    // string.
    private final CarFunctionOptionConverter __carFunctionOptionConverter = new CarFunctionOptionConverter();

    // Used only when reading bike rows, to rebuild the menu list from the carMenuList column.
    private final CarMenusConverter __carMenusConverter = new CarMenusConverter();

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The bind indexes below must match the placeholder order of the column list in
        // createQuery, position for position.
        this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns and twelve placeholders; adding a field means extending both this
                // list and bind in the same order.
                return "INSERT OR ABORT INTO `UserInfoEntity` (`uid`,`realName`,`nickName`,`wxNickName`,`desc`,`avatar`,`phoneNumber`,`paiPower`,`serviceId`,`terminalId`,`status`,`labels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
                // Numeric fields are bound directly with no null check, while each string field is
                // checked first so a null becomes SQL NULL instead of reaching bindString.
                stmt.bindLong(1, value.getUid());
                if (value.getRealName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRealName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickName());
                }
                if (value.getWxNickName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWxNickName());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDesc());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhoneNumber());
                }
                // paiPower, serviceId, terminalId and status all go through bindLong, so int
                // values are widened to long here.
                stmt.bindLong(8, value.getPaiPower());
                stmt.bindLong(9, value.getServiceId());
                stmt.bindLong(10, value.getTerminalId());
                stmt.bindLong(11, value.getStatus());
                final String _tmp;
                // The labels list is flattened to a single string by the converter; a null result
                // is stored as NULL, which revert later receives on read.
                _tmp = __userLabelConverter.convert(value.getLabels());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
            }
        };
        // Removes every cached user row; bike rows in the other table are not touched by this
        // statement.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserInfoEntity";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAvatar = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this sets the avatar on every row in the table, which suits
                // a table holding the single signed-in user.
                final String _query = "UPDATE UserInfoEntity SET avatar = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLabels = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes the labels as an already flattened string, so callers must supply the same
                // format that the label converter's revert expects when reading.
                final String _query = "UPDATE UserInfoEntity SET labels = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateWxNikeNameAndAvatar = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is wxNickName, avatar, nickName; the Java method takes its
                // parameters in a different order, so its bind indexes follow this SQL, not the
                // signature.
                final String _query = "UPDATE UserInfoEntity SET wxNickName = ?, avatar = ?, nickName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRealName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE UserInfoEntity SET realName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE UserInfoEntity SET status = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final UserInfoEntity ue) {
        // Fails fast if the thread is inside a suspending transaction, before any transaction is
        // opened.
        __db.assertNotSuspendingTransaction();
        // Success is marked only after insert returns; if it throws, endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserInfoEntity.insert(ue);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, so it goes
        // back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void updateAvatar(final String avatar) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
        // Passing null clears the avatar column to NULL on every row rather than skipping the
        // update.
        if (avatar == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, avatar);
        }
        // Same pattern as clear: bind first, then run inside a transaction whose end, success or
        // not, is followed by releasing the statement.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAvatar.release(_stmt);
        }
    }

    @Override
    public void updateLabels(final String labels) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLabels.acquire();
        // A null labels argument stores NULL, the same value insert writes when the converter
        // returns null.
        if (labels == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, labels);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLabels.release(_stmt);
        }
    }

    @Override
    public void updateWxNikeNameAndAvatar(final String wxNickName, final String nikeName,
            final String avatar) {
        __db.assertNotSuspendingTransaction();
        // Bind order below is 1 wxNickName, 2 avatar, 3 nickName, matching the SET clause;
        // swapping indexes would write the avatar into a name column.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWxNikeNameAndAvatar.acquire();
        if (wxNickName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, wxNickName);
        }
        if (avatar == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, avatar);
        }
        // The nikeName argument fills the nickName column at placeholder 3, after avatar.
        if (nikeName == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, nikeName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWxNikeNameAndAvatar.release(_stmt);
        }
    }

    @Override
    public void updateRealName(final String realName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRealName.acquire();
        // A null realName stores NULL across all rows.
        if (realName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, realName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRealName.release(_stmt);
        }
    }

    @Override
    public void updateStatus(final int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        // The int status is widened to long for binding; no range check is made on the value.
        _stmt.bindLong(1, status);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public UserInfo get() {
        // No WHERE clause: every user row is read, though only the first becomes the result.
        final String _sql = "SELECT * FROM UserInfoEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The user read and the bike lookups share this one transaction, so both see the same
        // database state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Missing user columns throw here, whereas the bike lookup below tolerates missing
                // columns and fills in defaults.
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                final int _cursorIndexOfRealName =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
                final int _cursorIndexOfNickName =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                final int _cursorIndexOfWxNickName =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "wxNickName");
                final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                final int _cursorIndexOfPhoneNumber =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                final int _cursorIndexOfPaiPower =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "paiPower");
                final int _cursorIndexOfServiceId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                final int _cursorIndexOfTerminalId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
                // Maps each uid to the list that will receive its bikes; the lists are created
                // here and filled in place by the relation fetch.
                final LongSparseArray<ArrayList<EBikeEntity>> _collectionEBikes =
                        new LongSparseArray<ArrayList<EBikeEntity>>();
                // First pass collects distinct uids; for rows with uids 7, 7 and 9 the map ends
                // with keys 7 and 9, and the two 7 rows share one list.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                    ArrayList<EBikeEntity> _tmpEBikeEntity = _collectionEBikes.get(_tmpKey);
                    if (_tmpEBikeEntity == null) {
                        _tmpEBikeEntity = new ArrayList<EBikeEntity>();
                        _collectionEBikes.put(_tmpKey, _tmpEBikeEntity);
                    }
                }
                // After the first pass the cursor sits past the last row, so it is rewound before
                // reading the user data.
                _cursor.moveToPosition(-1);
                // Runs the bike query for all collected uids and appends each bike to its owner's
                // list in the map.
                __fetchRelationshipEBikeEntityByOwnerId(_collectionEBikes);
                final UserInfo _result;
                // Only the first row is turned into a result; an empty table yields null, and
                // extra rows only add their uid to the bike query.
                if (_cursor.moveToFirst()) {
                    final UserInfoEntity _tmpUser;
                    // When every column of the row is NULL the user part is left null, yet a
                    // UserInfo is still built with a bike list.
                    if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfRealName) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfWxNickName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfPaiPower) && _cursor.isNull(_cursorIndexOfServiceId) && _cursor.isNull(_cursorIndexOfTerminalId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabels))) {
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpRealName;
                        _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
                        final String _tmpNickName;
                        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                        final String _tmpWxNickName;
                        _tmpWxNickName = _cursor.getString(_cursorIndexOfWxNickName);
                        final String _tmpDesc;
                        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        final String _tmpAvatar;
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        final String _tmpPhoneNumber;
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        final int _tmpPaiPower;
                        _tmpPaiPower = _cursor.getInt(_cursorIndexOfPaiPower);
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final long _tmpTerminalId;
                        _tmpTerminalId = _cursor.getLong(_cursorIndexOfTerminalId);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final List<String> _tmpLabels;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfLabels);
                        // The stored labels string, possibly null, is parsed back into a list by
                        // the same converter that wrote it.
                        _tmpLabels = __userLabelConverter.revert(_tmp);
                        _tmpUser = new UserInfoEntity(_tmpUid,_tmpRealName,_tmpNickName,_tmpWxNickName,_tmpDesc,_tmpAvatar,_tmpPhoneNumber,_tmpPaiPower,_tmpServiceId,_tmpTerminalId,_tmpStatus,_tmpLabels);
                    }  else {
                        _tmpUser = null;
                    }
                    // Looks up the bikes for the first row's uid; the fallback to a fresh empty
                    // list means UserInfo always receives a non-null list.
                    ArrayList<EBikeEntity> _tmpEBikesCollection = null;
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
                    _tmpEBikesCollection = _collectionEBikes.get(_tmpKey_1);
                    if (_tmpEBikesCollection == null) {
                        _tmpEBikesCollection = new ArrayList<EBikeEntity>();
                    }
                    // The user entity and its bikes are combined; a user with no matching bike
                    // rows gets an empty list.
                    _result = new UserInfo(_tmpUser,_tmpEBikesCollection);
                } else {
                    _result = null;
                }
                // Marked successful before returning; the inner finally then closes the cursor and
                // releases the statement, and endTransaction runs last.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<UserInfoEntity> observer() {
        // The query is acquired once and reused for every re-run of the callable below, so it is
        // not released after each call.
        final String _sql = "SELECT * FROM UserInfoEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // LiveData re-runs the callable whenever UserInfoEntity is invalidated while observed;
        // bike tables are not listed, so bike changes alone do not trigger it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"UserInfoEntity"}, true, new Callable<UserInfoEntity>() {
            @Override
            public UserInfoEntity call() throws Exception {
                // Each re-query runs in its own transaction; no bike relation is loaded here, only
                // the user entity.
                __db.beginTransaction();
                try {
                    // Column lookups below throw if a column is missing, as in get.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                        final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
                        final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                        final int _cursorIndexOfWxNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "wxNickName");
                        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                        final int _cursorIndexOfPaiPower = CursorUtil.getColumnIndexOrThrow(_cursor, "paiPower");
                        final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                        final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
                        final UserInfoEntity _result;
                        // First row only, or null for an empty table; unlike get there is no
                        // all-NULL check, so any existing row yields an entity.
                        if(_cursor.moveToFirst()) {
                            final long _tmpUid;
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                            final String _tmpRealName;
                            _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
                            final String _tmpNickName;
                            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                            final String _tmpWxNickName;
                            _tmpWxNickName = _cursor.getString(_cursorIndexOfWxNickName);
                            final String _tmpDesc;
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                            final String _tmpAvatar;
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                            final String _tmpPhoneNumber;
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            final int _tmpPaiPower;
                            _tmpPaiPower = _cursor.getInt(_cursorIndexOfPaiPower);
                            final long _tmpServiceId;
                            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                            final long _tmpTerminalId;
                            _tmpTerminalId = _cursor.getLong(_cursorIndexOfTerminalId);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            final List<String> _tmpLabels;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfLabels);
                            // Labels are rebuilt through the same converter used by insert and
                            // get.
                            _tmpLabels = __userLabelConverter.revert(_tmp);
                            _result = new UserInfoEntity(_tmpUid,_tmpRealName,_tmpNickName,_tmpWxNickName,_tmpDesc,_tmpAvatar,_tmpPhoneNumber,_tmpPaiPower,_tmpServiceId,_tmpTerminalId,_tmpStatus,_tmpLabels);
                        } else {
                            _result = null;
                        }
                        // The read is marked successful before returning; the cursor is closed in
                        // the inner finally before the transaction ends.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The shared query is released only when this callable is finalized by the garbage
            // collector, since every re-run needs it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Appends to each list in the map the bike rows whose ownerId equals that list's key; the
    // lists are the caller's own objects, so results flow back without a return value.
    private void __fetchRelationshipEBikeEntityByOwnerId(
            final LongSparseArray<ArrayList<EBikeEntity>> _map) {
        // Nothing to look up, so no query is built.
        if (_map.isEmpty()) {
            return;
        }
        // too many keys for one query: split into chunks that fit the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk holds at most the limit of keys; with a limit of 999, 2000 keys become
            // chunks of 999, 999 and 2.
            LongSparseArray<ArrayList<EBikeEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<EBikeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk stores the same list objects as the full map, so the recursive calls
                // fill the caller's lists directly.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is queried at once and replaced with a fresh map, so the next keys
                // start a new chunk.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipEBikeEntityByOwnerId(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<EBikeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Queries the last partial chunk; when the key count divides evenly by the limit this
            // is skipped because the last chunk was already sent.
            if (_tmpIndex > 0) {
                __fetchRelationshipEBikeEntityByOwnerId(_tmpInnerMap);
            }
            // The oversized map has been fully handled through its chunks and is never queried as
            // a whole.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column list is fixed; the per-column index lookups below must name the same columns.
        _stringBuilder.append("SELECT `id`,`imageUrl`,`outLineImageUrl`,`ownerId`,`alias`,`brand`,`version`,`color`,`imei`,`vin`,`motorCode`,`controlCode`,`batteryCode`,`isDefault`,`boundTime`,`iotId`,`hasRealNamed`,`ownerType`,`smartServiceExpirationAt`,`smartServiceFinalAt`,`carFunctionOptions`,`carMenuList`,`batteryPositionCode`,`chargingImage` FROM `EBikeEntity` WHERE `ownerId` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key, so three keys give "?,?,?" inside the IN list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the ownerId keys are bound; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind indexes start at 1 and follow the sparse array's key order, one key per
        // placeholder.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // No transaction is opened here; when called from get, the query runs inside get's
        // transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // column index of the key holders
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ownerId");
            // Without the ownerId column no row can be routed to a list, so the lists stay as they
            // were; the finally still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each other column is optional: a missing one reads as -1 and its field falls back to
            // 0, false or null.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
            final int _cursorIndexOfOutLineImageUrl = CursorUtil.getColumnIndex(_cursor, "outLineImageUrl");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndex(_cursor, "alias");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(_cursor, "brand");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndex(_cursor, "imei");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndex(_cursor, "vin");
            final int _cursorIndexOfMotorCode = CursorUtil.getColumnIndex(_cursor, "motorCode");
            final int _cursorIndexOfControlCode = CursorUtil.getColumnIndex(_cursor, "controlCode");
            final int _cursorIndexOfBatteryCode = CursorUtil.getColumnIndex(_cursor, "batteryCode");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndex(_cursor, "isDefault");
            final int _cursorIndexOfBoundTime = CursorUtil.getColumnIndex(_cursor, "boundTime");
            final int _cursorIndexOfIotId = CursorUtil.getColumnIndex(_cursor, "iotId");
            final int _cursorIndexOfHasRealNamed = CursorUtil.getColumnIndex(_cursor, "hasRealNamed");
            final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndex(_cursor, "ownerType");
            final int _cursorIndexOfSmartServiceExpirationAt = CursorUtil.getColumnIndex(_cursor, "smartServiceExpirationAt");
            final int _cursorIndexOfSmartServiceFinalAt = CursorUtil.getColumnIndex(_cursor, "smartServiceFinalAt");
            final int _cursorIndexOfCarFunctionOptions = CursorUtil.getColumnIndex(_cursor, "carFunctionOptions");
            final int _cursorIndexOfCarMenus = CursorUtil.getColumnIndex(_cursor, "carMenuList");
            final int _cursorIndexOfBatteryPositionCode = CursorUtil.getColumnIndex(_cursor, "batteryPositionCode");
            final int _cursorIndexOfChargingImage = CursorUtil.getColumnIndex(_cursor, "chargingImage");
            // Walks every bike row once and routes it to its owner's list.
            while(_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A row whose ownerId is not a key in this map is skipped; in practice the IN
                // clause only returns matching owners.
                ArrayList<EBikeEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final EBikeEntity _item_1;
                    final long _tmpId;
                    if (_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpImageUrl;
                    if (_cursorIndexOfImageUrl == -1) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpOutLineImageUrl;
                    if (_cursorIndexOfOutLineImageUrl == -1) {
                        _tmpOutLineImageUrl = null;
                    } else {
                        _tmpOutLineImageUrl = _cursor.getString(_cursorIndexOfOutLineImageUrl);
                    }
                    final long _tmpOwnerId;
                    if (_cursorIndexOfOwnerId == -1) {
                        _tmpOwnerId = 0;
                    } else {
                        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
                    }
                    final String _tmpAlias;
                    if (_cursorIndexOfAlias == -1) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                    }
                    final String _tmpBrand;
                    if (_cursorIndexOfBrand == -1) {
                        _tmpBrand = null;
                    } else {
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                    }
                    final String _tmpVersion;
                    if (_cursorIndexOfVersion == -1) {
                        _tmpVersion = null;
                    } else {
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                    }
                    final String _tmpColor;
                    if (_cursorIndexOfColor == -1) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                    }
                    final String _tmpImei;
                    if (_cursorIndexOfImei == -1) {
                        _tmpImei = null;
                    } else {
                        _tmpImei = _cursor.getString(_cursorIndexOfImei);
                    }
                    final String _tmpVin;
                    if (_cursorIndexOfVin == -1) {
                        _tmpVin = null;
                    } else {
                        _tmpVin = _cursor.getString(_cursorIndexOfVin);
                    }
                    final String _tmpMotorCode;
                    if (_cursorIndexOfMotorCode == -1) {
                        _tmpMotorCode = null;
                    } else {
                        _tmpMotorCode = _cursor.getString(_cursorIndexOfMotorCode);
                    }
                    final String _tmpControlCode;
                    if (_cursorIndexOfControlCode == -1) {
                        _tmpControlCode = null;
                    } else {
                        _tmpControlCode = _cursor.getString(_cursorIndexOfControlCode);
                    }
                    final String _tmpBatteryCode;
                    if (_cursorIndexOfBatteryCode == -1) {
                        _tmpBatteryCode = null;
                    } else {
                        _tmpBatteryCode = _cursor.getString(_cursorIndexOfBatteryCode);
                    }
                    final boolean _tmpIsDefault;
                    // isDefault is stored as an integer; any non-zero value, for example 2,
                    // becomes true and 0 or a missing column gives false.
                    final int _tmp;
                    if (_cursorIndexOfIsDefault == -1) {
                        _tmp = 0;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                    }
                    _tmpIsDefault = _tmp != 0;
                    final String _tmpBoundTime;
                    if (_cursorIndexOfBoundTime == -1) {
                        _tmpBoundTime = null;
                    } else {
                        _tmpBoundTime = _cursor.getString(_cursorIndexOfBoundTime);
                    }
                    final String _tmpIotId;
                    if (_cursorIndexOfIotId == -1) {
                        _tmpIotId = null;
                    } else {
                        _tmpIotId = _cursor.getString(_cursorIndexOfIotId);
                    }
                    final boolean _tmpHasRealNamed;
                    // hasRealNamed follows the same rule: non-zero means true, and a missing
                    // column reads as 0, so false.
                    final int _tmp_1;
                    if (_cursorIndexOfHasRealNamed == -1) {
                        _tmp_1 = 0;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasRealNamed);
                    }
                    _tmpHasRealNamed = _tmp_1 != 0;
                    final int _tmpOwnerType;
                    if (_cursorIndexOfOwnerType == -1) {
                        _tmpOwnerType = 0;
                    } else {
                        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
                    }
                    final long _tmpSmartServiceExpirationAt;
                    if (_cursorIndexOfSmartServiceExpirationAt == -1) {
                        _tmpSmartServiceExpirationAt = 0;
                    } else {
                        _tmpSmartServiceExpirationAt = _cursor.getLong(_cursorIndexOfSmartServiceExpirationAt);
                    }
                    final long _tmpSmartServiceFinalAt;
                    if (_cursorIndexOfSmartServiceFinalAt == -1) {
                        _tmpSmartServiceFinalAt = 0;
                    } else {
                        _tmpSmartServiceFinalAt = _cursor.getLong(_cursorIndexOfSmartServiceFinalAt);
                    }
                    final List<CarFunctionOption> _tmpCarFunctionOptions;
                    if (_cursorIndexOfCarFunctionOptions == -1) {
                        _tmpCarFunctionOptions = null;
                    } else {
                        // The stored options string is parsed by the options converter; a NULL
                        // column is passed to revert as null.
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCarFunctionOptions);
                        _tmpCarFunctionOptions = __carFunctionOptionConverter.revert(_tmp_2);
                    }
                    final List<CarMenu> _tmpCarMenus;
                    if (_cursorIndexOfCarMenus == -1) {
                        _tmpCarMenus = null;
                    } else {
                        // The menu list comes from the carMenuList column, whose name differs from
                        // the carMenus field it fills.
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfCarMenus);
                        _tmpCarMenus = __carMenusConverter.revert(_tmp_3);
                    }
                    final int _tmpBatteryPositionCode;
                    if (_cursorIndexOfBatteryPositionCode == -1) {
                        _tmpBatteryPositionCode = 0;
                    } else {
                        _tmpBatteryPositionCode = _cursor.getInt(_cursorIndexOfBatteryPositionCode);
                    }
                    final String _tmpChargingImage;
                    if (_cursorIndexOfChargingImage == -1) {
                        _tmpChargingImage = null;
                    } else {
                        _tmpChargingImage = _cursor.getString(_cursorIndexOfChargingImage);
                    }
                    // Arguments are positional, so their order must match the EBikeEntity
                    // constructor exactly.
                    _item_1 = new EBikeEntity(_tmpId,_tmpImageUrl,_tmpOutLineImageUrl,_tmpOwnerId,_tmpAlias,_tmpBrand,_tmpVersion,_tmpColor,_tmpImei,_tmpVin,_tmpMotorCode,_tmpControlCode,_tmpBatteryCode,_tmpIsDefault,_tmpBoundTime,_tmpIotId,_tmpHasRealNamed,_tmpOwnerType,_tmpSmartServiceExpirationAt,_tmpSmartServiceFinalAt,_tmpCarFunctionOptions,_tmpCarMenus,_tmpBatteryPositionCode,_tmpChargingImage);
                    // Rows for the same owner accumulate in that owner's list in the order the
                    // cursor returns them.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when ownerId is missing.
            _cursor.close();
        }
    }
}
