/*
 * Stores one cycling record per track id in the cycling table and reads it back. Each write runs
 * inside its own transaction, which commits only when the statement finishes without throwing.
 * Reads and writes both assert that they are not inside a suspending transaction, so they are
 * meant for blocking callers. The insertion adapter and the two shared statements are built once
 * in the constructor and reused across calls.
 */
package com.kelin.mapkit.cache.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The cycling table's queries, in the form Room's compiler gives a DAO (the build runs no
 * annotation processor); each runs the SQL of its annotation in CyclingDao. lastPoint goes
 * through MapPointTypeConverter as "latitude,longitude" text.
 */
public final class CyclingDao_Impl implements CyclingDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CyclingEntity> __insertionAdapterOfCyclingEntity;
    /**
     * One converter instance serves both insert and get, so pointToString and stringToPoint must
     * stay inverses of each other.
     */
    private final MapPointTypeConverter __mapPointTypeConverter = new MapPointTypeConverter();
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfRemove;

    public CyclingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCyclingEntity = new EntityInsertionAdapter<CyclingEntity>(__db) {
            public String createQuery() {
                // INSERT OR ABORT: trackId is the primary key, so inserting a track id that is
                // already stored throws a constraint error, and the transaction in insert rolls
                // back.
                return "INSERT OR ABORT INTO `cycling` (`trackId`,`distance`,`startAt`,`maxSpeed`,`lastPoint`) VALUES (?,?,?,?,?)";
            }

            // Bind indexes 1 to 5 follow the column list of the query above, so both must change
            // together; a null string from the converter is bound as SQL NULL.
            public void bind(SupportSQLiteStatement stmt, CyclingEntity value) {
                stmt.bindLong(1, value.getTrackId());
                stmt.bindDouble(2, value.getDistance());
                stmt.bindLong(3, value.getStartAt());
                stmt.bindDouble(4, value.getMaxSpeed());
                String _point = __mapPointTypeConverter.pointToString(value.getLastPoint());
                if (_point == null) stmt.bindNull(5);
                else stmt.bindString(5, _point);
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "delete from cycling";
            }
        };
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "delete from cycling where ? = trackId";
            }
        };
    }

    public CyclingEntity get(long trackId) {
        // The 1 is the argument count; the pooled query is released in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cycling where ? = trackId", 1);
        _statement.bindLong(1, trackId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // No row gives null. trackId is the primary key, so at most one row matches, and only
            // that row is read.
            if (!_cursor.moveToFirst()) return null;
            // Columns are looked up by name, so their order in the table does not matter.
            int _lastPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPoint");
            return new CyclingEntity(
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "trackId")),
                    _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "distance")),
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "startAt")),
                    _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed")),
                    __mapPointTypeConverter.stringToPoint(_cursor.isNull(_lastPoint) ? null : _cursor.getString(_lastPoint)));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        // setTransactionSuccessful is reached only if the delete does not throw; otherwise
        // endTransaction rolls back. Releasing in finally returns the shared statement for the
        // next call.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    public void insert(CyclingEntity track) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCyclingEntity.insert(track);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void remove(long trackId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemove.acquire();
        _stmt.bindLong(1, trackId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemove.release(_stmt);
        }
    }
}
