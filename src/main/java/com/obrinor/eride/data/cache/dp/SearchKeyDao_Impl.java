/*
 * Stores, deletes and lists search keywords in the SearchKeyEntity table, where each row is
 * grouped by an integer type. The constructor prepares one insertion adapter and two reusable
 * delete statements on the shared database. add, remove and clear each run their single write in
 * its own transaction, and getAll reads the rows of one type into new entity objects.
 */
package com.obrinor.eride.data.cache.dp;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SearchKeyDao_Impl implements SearchKeyDao {
    private final RoomDatabase __db;

    /**
     * The adapter and both shared statements are reused across calls, so every acquire below needs
     * a matching release.
     */
    private final EntityInsertionAdapter<SearchKeyEntity> __insertionAdapterOfSearchKeyEntity;

    private final SharedSQLiteStatement __preparedStmtOfRemove;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public SearchKeyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchKeyEntity = new EntityInsertionAdapter<SearchKeyEntity>(__db) {
            public String createQuery() {
                // OR REPLACE means a duplicate keyId replaces the existing row.
                return "INSERT OR REPLACE INTO `SearchKeyEntity` (`keyId`,`type`,`keywords`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, SearchKeyEntity value) {
                // Parameter indexes are 1-based and follow the column order of the INSERT: keyId,
                // type, keywords.
                stmt.bindLong(1, value.getKeyId());
                stmt.bindLong(2, value.getType());
                if (value.getKeywords() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKeywords());
                }
            }
        };
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String _query = "DELETE FROM SearchKeyEntity WHERE keyId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String _query = "DELETE FROM SearchKeyEntity WHERE type = ?";
                return _query;
            }
        };
    }

    public void add(SearchKeyEntity key) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If insert throws, for example for a null keywords value, setTransactionSuccessful
        // is skipped and the transaction rolls back.
        try {
            this.__insertionAdapterOfSearchKeyEntity.insert(key);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void remove(long keyId) {
        this.__db.assertNotSuspendingTransaction();
        // The finally block ends the transaction and releases the statement even if the delete
        // throws; deleting an absent keyId changes zero rows and raises no error.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemove.acquire();
        _stmt.bindLong(1, keyId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemove.release(_stmt);
        }
    }

    /**
     * Only keys of the given type are deleted; for example, clear(1) removes every type-1 row and
     * leaves other types untouched.
     */
    public void clear(int type) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        _stmt.bindLong(1, type);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Returns the highest keyId first, so stored keyIds 3, 7 and 5 come back as 7, 5, 3; with no
     * matching rows it returns an empty list.
     */
    public List<SearchKeyEntity> getAll(int type) {
        String _sql = "SELECT * FROM SearchKeyEntity WHERE type = ? ORDER BY keyId DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, type);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are looked up by name once before the loop, so the column order of SELECT *
            // does not matter, and a missing column throws instead of reading the wrong field.
            int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            List<SearchKeyEntity> _result = new ArrayList<SearchKeyEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _item_keyId;
                int _item_type;
                String _item_keywords;
                _item_keyId = _cursor.getLong(_cursorIndexOfKeyId);
                _item_type = _cursor.getInt(_cursorIndexOfType);
                _item_keywords = _cursor.getString(_cursorIndexOfKeywords);
                SearchKeyEntity _item = new SearchKeyEntity(_item_keyId, _item_type, _item_keywords);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if building an entity
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
