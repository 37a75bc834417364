/*
 * Stores and reads the time a table was last synced, keyed by table name and container id, in the
 * sync_timestamps SQLite table through Room. The insertion adapter binds a record's three fields
 * to positional parameters, and insertSyncTimestamp runs it inside a transaction. With INSERT OR
 * REPLACE, a row that conflicts with a unique constraint is replaced rather than rejected.
 * getUpdatedAtTime binds its two keys when called and returns a Single that runs the query when
 * subscribed.
 */
package com.evrinex.bim.docs.data.model.synctimestamp;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class SyncTimestampDao_Impl extends SyncTimestampDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SyncTimeRecord> __insertionAdapterOfSyncTimestamp;

    public SyncTimestampDao_Impl(RoomDatabase database) {
        __db = database;
        // Parameters 1 to 3 are bound in the same order as the column list in createQuery, and
        // null fields go through bindNull instead of bindString.
        __insertionAdapterOfSyncTimestamp = new EntityInsertionAdapter<SyncTimeRecord>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SyncTimeRecord syncTimeRecord) {
                if (syncTimeRecord.tableName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, syncTimeRecord.tableName());
                }
                if (syncTimeRecord.containerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, syncTimeRecord.containerId());
                }
                if (syncTimeRecord.updatedAtTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, syncTimeRecord.updatedAtTime());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sync_timestamps` (`table_name`,`container_id`,`updated_at_time`) VALUES (?,?,?)";
            }
        };
    }

    /**
     * Emits the last update time for the table and container, or an EmptyResultSetException
     * error if no record exists.
     */
    @Override
    public Single<String> getUpdatedAtTime(String tableName, String containerId) {
        // The 2 is the number of ? placeholders the statement is sized for, and LIMIT 1 keeps at
        // most one row even if several match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT updated_at_time FROM sync_timestamps WHERE table_name = ? and  container_id = ? LIMIT 1",
                2);
        // Null keys are bound as NULL, and a NULL = NULL comparison is never true in SQL, so a
        // null tableName or containerId always ends in the empty-result error.
        if (tableName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, tableName);
        }
        if (containerId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, containerId);
        }
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            public String call() throws Exception {
                RoomDatabase database = SyncTimestampDao_Impl.this.__db;
                RoomSQLiteQuery query = _statement;
                String updatedAtTime = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        updatedAtTime = cursor.getString(0);
                    }
                    // A missing row and a row whose updated_at_time is NULL both land here, and
                    // either way the Single fails with EmptyResultSetException instead of emitting
                    // null.
                    if (updatedAtTime == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    // Closing in finally frees the cursor even when the exception above is thrown.
                    cursor.close();
                }
                return updatedAtTime;
            }

            @Override
            protected void finalize() {
                // The acquired statement goes back to Room only when this callable is finalized,
                // so it stays bound for every subscription before then.
                _statement.release();
            }
        });
    }

    @Override
    public long insertSyncTimestamp(SyncTimeRecord syncTimeRecord) {
        // The insert runs in a transaction, and endTransaction in finally rolls it back when
        // setTransactionSuccessful was not reached because the insert threw.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        long insertAndReturnId;
        try {
            // This is the SQLite row id of the inserted or replacing row, or -1 if the insert
            // failed.
            insertAndReturnId = __insertionAdapterOfSyncTimestamp.insertAndReturnId(syncTimeRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return insertAndReturnId;
    }
}
