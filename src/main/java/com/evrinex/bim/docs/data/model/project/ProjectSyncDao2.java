/*
 * Room-backed data access for the project_sync table, which records a last sync time for each
 * project and sync type. An insertion adapter built once in the constructor writes rows with
 * INSERT OR REPLACE, so a row that clashes with an existing key replaces it. Both queries bind
 * their arguments when called but run only when subscribed. findByProjectAndType yields one row or
 * an error, while findAllByProjectId emits the matching list again whenever the table is
 * invalidated.
 */
package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProjectSyncDao2 extends ProjectSyncDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectSync> __insertionAdapterOfProjectSync;

  public ProjectSyncDao2(RoomDatabase database) {
    __db = database;
    __insertionAdapterOfProjectSync = new EntityInsertionAdapter<ProjectSync>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ProjectSync projectSync) {
        if (projectSync.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, projectSync.getId());
        }
        if (projectSync.getProjectId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, projectSync.getProjectId());
        }
        statement.bindLong(3, projectSync.getLastSyncTime());
        if (projectSync.getSyncType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, projectSync.getSyncType());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `project_sync` (`id`,`project_id`,`last_sync_time`,`sync_type`) VALUES (?,?,?,?)";
      }
    };
  }

  @Override
  public Single<ProjectSync> findByProjectAndType(String projectId, String syncType) {
    // Takes a pooled statement with two arguments. Binding happens here, so the values are fixed
    // when the method is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM project_sync WHERE project_id = ? AND sync_type = ?", 2);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    if (syncType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, syncType);
    }
    return RxRoom.createSingle(new Callable<ProjectSync>() {
      @Override
      public ProjectSync call() throws Exception {
        RoomDatabase database = ProjectSyncDao2.this.__db;
        RoomSQLiteQuery query = _statement;
        ProjectSync projectSync = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
          int lastSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
          int syncTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_type");
          // Only the first matching row is used, so if several rows share the same project and
          // type, the others are ignored.
          if (cursor.moveToFirst()) {
            String id = cursor.getString(idIndex);
            String rowProjectId = cursor.getString(projectIdIndex);
            long lastSyncTime = cursor.getLong(lastSyncTimeIndex);
            String rowSyncType = cursor.getString(syncTypeIndex);
            projectSync = new ProjectSync(id, rowProjectId, lastSyncTime, rowSyncType);
          }
          // An empty result throws EmptyResultSetException, and the Single reports it through
          // onError. Callers therefore handle "not found" as an error rather than as null.
          if (projectSync == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          // The finally block closes the cursor even when a column lookup or the empty-result
          // check throws.
          cursor.close();
        }
        return projectSync;
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is garbage-collected.
        // Until then it stays bound, so a later subscription can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ProjectSync>> findAllByProjectId(String projectId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM project_sync WHERE project_id = ?", 1);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    // The query runs on subscription and again after each invalidation of the project_sync table.
    // Every insert through this DAO therefore pushes a fresh list to subscribers.
    return RxRoom.createFlowable(__db, false, new String[]{"project_sync"}, new Callable<List<ProjectSync>>() {
      @Override
      public List<ProjectSync> call() throws Exception {
        Cursor cursor = DBUtil.query(ProjectSyncDao2.this.__db, _statement, false, null);
        List<ProjectSync> list;
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
          int lastSyncTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
          int syncTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_type");
          // The list is sized to the row count. When no rows match, the result is an empty list,
          // not an error.
          list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String rowProjectId = cursor.getString(projectIdIndex);
            long lastSyncTime = cursor.getLong(lastSyncTimeIndex);
            String syncType = cursor.getString(syncTypeIndex);
            list.add(new ProjectSync(id, rowProjectId, lastSyncTime, syncType));
          }
        } finally {
          cursor.close();
        }
        return list;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(ProjectSync projectSync) {
    // Fails fast if called inside a suspending transaction, before a blocking transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw. endTransaction then
    // commits on success and rolls back otherwise, and the returned value is the row id the
    // adapter reports.
    __db.beginTransaction();
    long insertedId;
    try {
      insertedId = __insertionAdapterOfProjectSync.insertAndReturnId(projectSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return insertedId;
  }
}
