/*
 * Room data access for the validation_token table, whose rows map to UserProfile objects holding
 * an id, a container id, a table name and a token. Inserts use INSERT OR REPLACE, so a row that
 * conflicts on a unique constraint is replaced, and a batch runs in one transaction. The lookup
 * returns a Single that runs its query on subscription and signals an error when no row matches.
 */
package com.evrinex.bim.docs.data.model.auth;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class ValidationTokenDaoImpl extends ValidationTokenDao {
    private final RoomDatabase __db;
    /**
     * Built once and reused for every insert; it compiles the statement below and binds the four
     * columns of each UserProfile.
     */
    private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfValidationTokenEntity;

    public ValidationTokenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfValidationTokenEntity = new EntityInsertionAdapter<UserProfile>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes positions 1 to 4 used by bind.
                return "INSERT OR REPLACE INTO `validation_token` (`id`,`container_id`,`table_name`,`token`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserProfile value) {
                // Each value is bound as SQL NULL when the getter returns null, because bindString
                // does not accept null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getContainerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContainerId());
                }
                if (value.getTableName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTableName());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getToken());
                }
            }
        };
    }

    /**
     * All rows go in one transaction, and ids come back in argument order. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction in finally rolls back the whole
     * batch.
     */
    @Override
    public List<Long> insertAll(final UserProfile... validationTokens) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfValidationTokenEntity.insertAndReturnIdsList(validationTokens);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<UserProfile> findOne(final String userId, final String postContainerId, final String tableName) {
        // LIMIT 1 because only the first matching row is turned into a result.
        final String _sql = "Select * From validation_token Where id = ? AND container_id = ?" +
                " AND table_name = ? LIMIT 1";
        // The statement is taken from Room's pool with three argument slots and goes back to the
        // pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null argument binds NULL, and "id = NULL" is never true in SQL, so any null key yields
        // no row and the Single ends in EmptyResultSetException.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (postContainerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, postContainerId);
        }
        _argIndex = 3;
        if (tableName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tableName);
        }
        // The query is deferred until subscription and runs again on each subscription, reusing
        // the same bound statement.
        return RxRoom.createSingle(new Callable<UserProfile>() {
            @Override
            public UserProfile call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name, and a missing column throws instead
                    // of reading the wrong field.
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _columnIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
                    int _columnIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "table_name");
                    int _columnIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final UserProfile _result;
                    // moveToFirst returns false on an empty cursor, which leads to the null result
                    // below.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_columnIndexOfId);
                        final String _tmpContainerId;
                        _tmpContainerId = _cursor.getString(_columnIndexOfContainerId);
                        final String _tmpTableName;
                        _tmpTableName = _cursor.getString(_columnIndexOfTableName);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_columnIndexOfToken);
                        _result = new UserProfile(_tmpId, _tmpContainerId, _tmpTableName, _tmpToken);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty result is turned into an
                    // EmptyResultSetException error that includes the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: "
                                + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when the empty-result
                    // exception is thrown.
                    _cursor.close();
                }
            }

            // Releasing happens only when this callable is garbage collected, because the Single
            // may be subscribed more than once and each run needs the statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
